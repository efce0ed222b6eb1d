/*
 * Action listener that passes each action on the modify button to
 * MacLimit_Screen.modifyBtn_actionPerformed, so the button's behaviour lives in the screen class.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MacLimit_Screen_modifyBtn_actionAdapter implements ActionListener {
    private MacLimit_Screen adaptee;

    MacLimit_Screen_modifyBtn_actionAdapter(MacLimit_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.modifyBtn_actionPerformed(e);
    }
}
