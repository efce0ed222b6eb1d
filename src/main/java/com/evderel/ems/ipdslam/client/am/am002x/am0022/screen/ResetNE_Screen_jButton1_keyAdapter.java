/*
 * Passes key releases on the Reset NE button to ResetNE_Screen.jButton1_keyReleased, so Enter
 * triggers a click while the button is enabled.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ResetNE_Screen_jButton1_keyAdapter extends KeyAdapter {
    ResetNE_Screen adaptee;

    ResetNE_Screen_jButton1_keyAdapter(ResetNE_Screen adaptee) {
        this.adaptee = adaptee;
    }
    public void keyReleased(KeyEvent e) {
        adaptee.jButton1_keyReleased(e);
    }
}
