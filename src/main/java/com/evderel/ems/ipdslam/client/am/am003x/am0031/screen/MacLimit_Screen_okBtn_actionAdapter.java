/*
 * Forwards each action event it receives to the okBtn_actionPerformed handler of the
 * MacLimit_Screen given at construction.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.ActionEvent;

class MacLimit_Screen_okBtn_actionAdapter implements java.awt.event.ActionListener {
    private MacLimit_Screen adaptee;

    MacLimit_Screen_okBtn_actionAdapter(MacLimit_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.okBtn_actionPerformed(e);
    }
}
