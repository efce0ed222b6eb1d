/*
 * Relays each action event to okBtn_actionPerformed on the MacLimit_Screen given to the
 * constructor.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MacLimit_Screen_okBtn_actionAdapter implements ActionListener {
    private MacLimit_Screen adaptee;

    MacLimit_Screen_okBtn_actionAdapter(MacLimit_Screen adaptee) {
        this.adaptee = adaptee;
    }

    /**
     * The event is passed through unchanged, with no filtering here.
     */
    public void actionPerformed(ActionEvent e) {
        adaptee.okBtn_actionPerformed(e);
    }
}
