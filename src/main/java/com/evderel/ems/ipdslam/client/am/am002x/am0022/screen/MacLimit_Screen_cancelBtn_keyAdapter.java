/*
 * Forwards key releases on the Cancel button to MacLimit_Screen.cancelBtn_keyReleased, where Enter
 * acts as a click.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class MacLimit_Screen_cancelBtn_keyAdapter extends KeyAdapter {
    MacLimit_Screen adaptee;

    MacLimit_Screen_cancelBtn_keyAdapter(MacLimit_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void keyReleased(KeyEvent e) {
        adaptee.cancelBtn_keyReleased(e);
    }
}
