/*
 * Forwards Commit button action events, unchanged, to IOControl_Screen.commitBtn_actionPerformed
 * on the screen that was passed to the constructor.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class IOControl_Screen_commitBtn_actionAdapter implements ActionListener {
    private IOControl_Screen adaptee;
    IOControl_Screen_commitBtn_actionAdapter(IOControl_Screen adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.commitBtn_actionPerformed(e);
    }
}
