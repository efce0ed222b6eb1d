/*
 * Forwards key releases on the OK button to the screen's okBtn_keyReleased; other key callbacks
 * keep KeyAdapter's empty defaults.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class LACPSetting_Screen_okBtn_keyAdapter extends KeyAdapter {

    LACPSetting_Screen adaptee;

    LACPSetting_Screen_okBtn_keyAdapter(LACPSetting_Screen adaptee) {
        this.adaptee = adaptee;
    }

    @Override
    public void keyReleased(KeyEvent e) {
        adaptee.okBtn_keyReleased(e);
    }

}
