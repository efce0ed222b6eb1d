/*
 * Filters typed characters so that a text field accepts only the digits 0 to 9 and backspace;
 * consuming any other character keeps the field from inserting it.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class JTextField_keyAdapter extends KeyAdapter {
    private ProfileManagementScreen adaptee;

    JTextField_keyAdapter(ProfileManagementScreen adaptee) {
        this.adaptee = adaptee;
    }

    public void keyTyped(KeyEvent e) {
        char number = e.getKeyChar();
        // Backspace is let through so that digits can still be deleted; a minus sign or a decimal
        // point is consumed below.
        if(number == KeyEvent.VK_BACK_SPACE){
            return;
        }
        // only digits are accepted
        if(number > '9' || number < '0')
            e.consume();
    }
}
