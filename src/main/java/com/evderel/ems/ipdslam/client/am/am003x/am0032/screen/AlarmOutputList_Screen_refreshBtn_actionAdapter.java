/*
 * Routes action events to the screen's refreshBtn_actionPerformed handler, passing each event
 * through unchanged.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AlarmOutputList_Screen_refreshBtn_actionAdapter implements ActionListener {
    private AlarmOutputList_Screen adaptee;

    AlarmOutputList_Screen_refreshBtn_actionAdapter(AlarmOutputList_Screen adaptee) {
        this.adaptee = adaptee;
    }

    /**
     * There is no filtering, so every action event this listener receives reaches the screen.
     */
    public void actionPerformed(ActionEvent e) {
        adaptee.refreshBtn_actionPerformed(e);
    }
}
