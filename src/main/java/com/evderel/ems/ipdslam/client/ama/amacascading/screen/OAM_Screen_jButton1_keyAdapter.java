/*
 * Forwards each key press on the OAM test button to OAMTest.jButton1_keyPressed, using the panel
 * given to the constructor.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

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
