/*
 * Forwards action events from the cancel button to
 * ProfileManagementScreen.cancelBtn_actionPerformed on the screen given at construction.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ProfileManagementScreen_cancelBtn_actionAdapter implements ActionListener {
    private ProfileManagementScreen adaptee;

    ProfileManagementScreen_cancelBtn_actionAdapter(ProfileManagementScreen adaptee) {
        this.adaptee = adaptee;
    }

    /**
     * Passes the event on unchanged; the screen decides what cancelling does.
     */
    public void actionPerformed(ActionEvent e) {
        adaptee.cancelBtn_actionPerformed(e);
    }
}
