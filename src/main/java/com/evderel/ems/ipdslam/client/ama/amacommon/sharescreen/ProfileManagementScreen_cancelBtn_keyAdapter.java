/*
 * Sends key presses to ProfileManagementScreen.cancelBtn_keyPressed on the stored screen; key
 * releases and typed keys keep KeyAdapter's empty handlers and trigger nothing.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ProfileManagementScreen_cancelBtn_keyAdapter extends KeyAdapter  {
    private ProfileManagementScreen adaptee;
    ProfileManagementScreen_cancelBtn_keyAdapter(ProfileManagementScreen adaptee) {
      this.adaptee = adaptee;
    }
    public void keyPressed(KeyEvent e) {
      adaptee.cancelBtn_keyPressed(e);
    }
}
