/*
 * Filters typed characters so a field accepts only the digits 0 to 9 and backspace (char 8); any
 * other key is consumed before it reaches the field.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class JTextField_keyAdapter extends KeyAdapter {
    private ProfileManagementScreen adaptee;

    JTextField_keyAdapter(ProfileManagementScreen adaptee) {
        this.adaptee = adaptee;
    }

    public void keyTyped(KeyEvent e) {
        char c = e.getKeyChar();
        if ( (!(c <= '9' && c >= '0' || c == 8))) {
            e.consume();
        }
    }
}
