/*
 * Forwards each key press on the notes window's Update button to
 * AlertNotesFrame.jButton1_keyPressed on the frame given at construction.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class AlertNotesFrame_jButton1_keyAdapter extends KeyAdapter {
    private AlertNotesFrame adaptee;
    AlertNotesFrame_jButton1_keyAdapter(AlertNotesFrame adaptee) {
        this.adaptee = adaptee;
    }


    public void keyPressed(KeyEvent e) {
        adaptee.jButton1_keyPressed(e);
    }
}
