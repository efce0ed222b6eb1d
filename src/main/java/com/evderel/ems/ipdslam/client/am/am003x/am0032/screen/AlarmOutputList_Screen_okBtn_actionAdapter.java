/*
 * Routes action events to the screen's okBtn_actionPerformed handler, passing each event through
 * unchanged.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AlarmOutputList_Screen_okBtn_actionAdapter implements ActionListener {
    private AlarmOutputList_Screen adaptee;

    /**
     * The screen is fixed here, and the adapter keeps no other state.
     */
    AlarmOutputList_Screen_okBtn_actionAdapter(AlarmOutputList_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.okBtn_actionPerformed(e);
    }
}
