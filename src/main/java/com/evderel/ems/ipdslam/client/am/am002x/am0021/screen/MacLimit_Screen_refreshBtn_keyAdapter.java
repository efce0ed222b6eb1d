/*
 * Key listener that passes each key release on the refresh button to
 * MacLimit_Screen.refreshBtn_keyReleased; key presses and typed keys are not passed on.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class MacLimit_Screen_refreshBtn_keyAdapter extends KeyAdapter {
    MacLimit_Screen adaptee;

    MacLimit_Screen_refreshBtn_keyAdapter(MacLimit_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void keyReleased(KeyEvent e) {
        adaptee.refreshBtn_keyReleased(e);
    }
}
