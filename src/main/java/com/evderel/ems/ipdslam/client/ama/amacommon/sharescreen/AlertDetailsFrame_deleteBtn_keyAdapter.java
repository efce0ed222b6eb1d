/*
 * Forwards each key press it receives to AlertDetailsFrame.deleteBtn_keyPressed on the frame given
 * at construction; key releases and typed keys do nothing.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class AlertDetailsFrame_deleteBtn_keyAdapter  extends KeyAdapter {
    private AlertDetailsFrame adaptee;
    AlertDetailsFrame_deleteBtn_keyAdapter(AlertDetailsFrame adaptee) {
        this.adaptee = adaptee;
    }




    public void keyPressed(KeyEvent e) {
        adaptee.deleteBtn_keyPressed(e);
    }
}
