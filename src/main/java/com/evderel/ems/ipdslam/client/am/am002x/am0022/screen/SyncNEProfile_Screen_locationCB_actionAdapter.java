/*
 * Passes each action event from the location combo box to
 * SyncNEProfile_Screen.locationCB_actionPerformed, keeping selection handling in the screen.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SyncNEProfile_Screen_locationCB_actionAdapter implements ActionListener {
    private SyncNEProfile_Screen adaptee;
    SyncNEProfile_Screen_locationCB_actionAdapter(SyncNEProfile_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.locationCB_actionPerformed(e);
    }
 }
