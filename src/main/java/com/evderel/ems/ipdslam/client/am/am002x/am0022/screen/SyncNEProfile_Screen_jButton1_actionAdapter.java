/*
 * Passes each action event from jButton1 on SyncNEProfile_Screen to that screen's
 * jButton1_actionPerformed, keeping the click logic in the screen.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SyncNEProfile_Screen_jButton1_actionAdapter implements ActionListener {
    private SyncNEProfile_Screen adaptee;
    SyncNEProfile_Screen_jButton1_actionAdapter(SyncNEProfile_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.jButton1_actionPerformed(e);
    }
}
