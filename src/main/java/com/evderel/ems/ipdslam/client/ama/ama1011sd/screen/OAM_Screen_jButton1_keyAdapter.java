/*
 * Key listener that forwards every key press on the test button to OAMTest.jButton1_keyPressed,
 * which acts only on Enter.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class OAM_Screen_jButton1_keyAdapter extends KeyAdapter {
    private OAMTest adaptee;

    OAM_Screen_jButton1_keyAdapter(OAMTest adaptee) {
        this.adaptee = adaptee;
    }

    public void keyPressed(KeyEvent e) {
        adaptee.jButton1_keyPressed(e);
    }
}
