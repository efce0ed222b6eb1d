/*
 * Key listener that lets only the digits 0 to 9 and backspace through; any other typed character
 * is consumed, so the text field never inserts it.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class AlarmProfileScreen_JTextField_keyAdapter extends KeyAdapter {
    private AlarmProfileScreen adaptee;
    AlarmProfileScreen_JTextField_keyAdapter(AlarmProfileScreen adaptee) {
        this.adaptee = adaptee;
    }

    public void keyTyped(KeyEvent e) {

        char keychar = e.getKeyChar();
        if(keychar == KeyEvent.VK_BACK_SPACE) return;
        if(keychar>57 || keychar<48)
            e.consume();
    }
}
