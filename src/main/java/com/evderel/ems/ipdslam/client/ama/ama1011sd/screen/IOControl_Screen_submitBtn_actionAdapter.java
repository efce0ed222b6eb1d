/*
 * Relays each action event from the submit button to IOControl_Screen.submitBtn_actionPerformed,
 * so the screen handles the click; the adapter holds only that screen reference.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import java.awt.event.ActionEvent;

class IOControl_Screen_submitBtn_actionAdapter implements java.awt.event.ActionListener {
    private IOControl_Screen adaptee;

    IOControl_Screen_submitBtn_actionAdapter(IOControl_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.submitBtn_actionPerformed(e);
    }
}
