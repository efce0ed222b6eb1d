/*
 * Relays key releases on the commit button to the screen's commitBtn_keyReleased; pressed and
 * typed events fall through to KeyAdapter's empty default methods.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class RSTPSetting_Screen_commitBtn_keyAdapter extends KeyAdapter{
    /**
     * Package-visible rather than private, so other classes in this package can read or replace
     * the target screen.
     */
    RSTPSetting_Screen adaptee;

    RSTPSetting_Screen_commitBtn_keyAdapter(RSTPSetting_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void keyReleased(KeyEvent e) {
        adaptee.commitBtn_keyReleased(e);
    }
}
