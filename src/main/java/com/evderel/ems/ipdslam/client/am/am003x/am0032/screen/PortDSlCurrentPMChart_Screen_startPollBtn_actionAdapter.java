/*
 * Hands each action event it receives straight to
 * PortDSlCurrentPMChart_Screen.startPollBtn_actionPerformed, keeping the screen in a private field
 * that is set once at construction.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PortDSlCurrentPMChart_Screen_startPollBtn_actionAdapter implements ActionListener {
    private PortDSlCurrentPMChart_Screen adaptee;

    PortDSlCurrentPMChart_Screen_startPollBtn_actionAdapter(PortDSlCurrentPMChart_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.startPollBtn_actionPerformed(e);
    }
}
