/*
 * Forwards each key press on the notes window's Close button to
 * AlertNotesFrame.jButton2_keyPressed on the frame given at construction.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class AlertNotesFrame_jButton2_keyAdapter extends KeyAdapter {
    private AlertNotesFrame adaptee;
    AlertNotesFrame_jButton2_keyAdapter(AlertNotesFrame adaptee) {
        this.adaptee = adaptee;
    }


    public void keyPressed(KeyEvent e) {
        adaptee.jButton2_keyPressed(e);
    }
}
