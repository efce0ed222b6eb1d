/*
 * Restricts typing in AlarmProfileScreen text fields to the digits 0 to 9 by consuming any other
 * typed character while letting Backspace through, so a minus sign cannot be typed.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class AlarmProfileScreen_JTextField_keyAdapter extends KeyAdapter {
    private AlarmProfileScreen adaptee;
    AlarmProfileScreen_JTextField_keyAdapter(AlarmProfileScreen adaptee) {
        this.adaptee = adaptee;
    }
    public void keyTyped(KeyEvent e) {
        char key = e.getKeyChar();
        if(key == KeyEvent.VK_BACK_SPACE) return;
        if(key > '9' || key < '0')
            e.consume();
    }

}
