/*
 * Forwards key presses on the modify button to ProfileManagementScreen.modifyBtn_keyPressed on the
 * screen given at construction.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ProfileManagementScreen_modifyBtn_keyAdapter extends KeyAdapter {
    private ProfileManagementScreen adaptee;

    ProfileManagementScreen_modifyBtn_keyAdapter(ProfileManagementScreen adaptee) {
        this.adaptee = adaptee;
    }

    /**
     * Only keyPressed is forwarded; typed and released keys use KeyAdapter's empty defaults.
     */
    public void keyPressed(KeyEvent e) {
        adaptee.modifyBtn_keyPressed(e);
    }
}
