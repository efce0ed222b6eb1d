/*
 * Forwards key presses on the cancel button to ProfileManagementScreen.cancelBtn_keyPressed on the
 * screen given at construction.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ProfileManagementScreen_cancelBtn_keyAdapter extends KeyAdapter {
    private ProfileManagementScreen adaptee;

    ProfileManagementScreen_cancelBtn_keyAdapter(ProfileManagementScreen adaptee) {
        this.adaptee = adaptee;
    }

    /**
     * Only keyPressed is forwarded; typed and released keys use KeyAdapter's empty defaults.
     */
    public void keyPressed(KeyEvent e) {
        adaptee.cancelBtn_keyPressed(e);
    }
}
