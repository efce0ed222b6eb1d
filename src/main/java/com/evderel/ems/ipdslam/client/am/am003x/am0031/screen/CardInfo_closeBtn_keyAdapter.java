/*
 * Passes every key release it receives to closeBtn_keyReleased on its CardInfo; key presses and
 * typed keys keep KeyAdapter's empty defaults.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.KeyEvent;

class CardInfo_closeBtn_keyAdapter extends java.awt.event.KeyAdapter {

    CardInfo adaptee;

    CardInfo_closeBtn_keyAdapter(CardInfo adaptee) {
        this.adaptee = adaptee;
    }

    public void keyReleased(KeyEvent e) {
        adaptee.closeBtn_keyReleased(e);
    }
}
