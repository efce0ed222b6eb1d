/*
 * Forwards action events from the add button to ProfileManagementScreen.addBtn_actionPerformed on
 * the screen given at construction.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ProfileManagementScreen_addBtn_actionAdapter implements ActionListener {
    private ProfileManagementScreen adaptee;

    ProfileManagementScreen_addBtn_actionAdapter(ProfileManagementScreen adaptee) {
        this.adaptee = adaptee;
    }

    /**
     * Passes the event on unchanged; the screen does all the handling.
     */
    public void actionPerformed(ActionEvent e) {
        adaptee.addBtn_actionPerformed(e);
    }
}
