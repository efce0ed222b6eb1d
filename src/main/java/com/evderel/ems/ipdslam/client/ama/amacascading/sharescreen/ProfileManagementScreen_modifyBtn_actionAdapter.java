/*
 * Forwards action events from the modify button to
 * ProfileManagementScreen.modifyBtn_actionPerformed on the screen given at construction.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ProfileManagementScreen_modifyBtn_actionAdapter implements ActionListener {
    private ProfileManagementScreen adaptee;

    ProfileManagementScreen_modifyBtn_actionAdapter(ProfileManagementScreen adaptee) {
        this.adaptee = adaptee;
    }

    /**
     * Passes the event on unchanged; the screen decides what modifying does.
     */
    public void actionPerformed(ActionEvent e) {
        adaptee.modifyBtn_actionPerformed(e);
    }
}
