/*
 * Consumes each typed key that is neither a digit from 0 to 9 nor backspace (char 8), so only
 * those characters reach the field.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class JTextField_keyAdapter extends KeyAdapter{
    private ProfileManagementScreen adaptee;

    JTextField_keyAdapter(ProfileManagementScreen adaptee) {
        this.adaptee = adaptee;
    }

    public void keyTyped(KeyEvent e) {
        char c = e.getKeyChar();

        if((c > '9' || c < '0') && (c < 8 || c > 8)) {
            e.consume();
        }
    }
}
