/*
 * Routes action events to the screen's modifyBtn_actionPerformed handler, passing each event
 * through unchanged.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AlarmOutputList_Screen_modifyBtn_actionAdapter implements ActionListener {
    private AlarmOutputList_Screen adaptee;

    AlarmOutputList_Screen_modifyBtn_actionAdapter(AlarmOutputList_Screen adaptee) {
        this.adaptee = adaptee;
    }

    /**
     * A null screen given to the constructor fails only here, as a NullPointerException.
     */
    public void actionPerformed(ActionEvent e) {
        adaptee.modifyBtn_actionPerformed(e);
    }
}
