/*
 * Passes key releases on the Modify button to SystemTime_Screen.modifyBtn_keyReleased, so Enter
 * acts as a click while the button is enabled.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class SystemTime_Screen_modifyBtn_keyAdapter extends KeyAdapter {
    SystemTime_Screen adaptee;

    SystemTime_Screen_modifyBtn_keyAdapter(SystemTime_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void keyReleased(KeyEvent e) {
        adaptee.modifyBtn_keyReleased(e);
    }
}
