/*
 * Key listener that forwards only key presses to cancelBtn_keyPressed on the given
 * ProfileManagementScreen; typed and released keys are ignored.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ProfileManagementScreen_cancelBtn_keyAdapter extends KeyAdapter {
    private ProfileManagementScreen adaptee;
    ProfileManagementScreen_cancelBtn_keyAdapter(ProfileManagementScreen adaptee) {
        this.adaptee = adaptee;
    }
    public void keyPressed(KeyEvent e) {
        adaptee.cancelBtn_keyPressed(e);
    }
}
