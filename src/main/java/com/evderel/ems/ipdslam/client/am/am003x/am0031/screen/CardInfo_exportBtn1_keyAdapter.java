/*
 * Passes every key release it receives to exportBtn1_keyReleased on its CardInfo; key presses and
 * typed keys keep KeyAdapter's empty defaults.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.KeyEvent;

class CardInfo_exportBtn1_keyAdapter extends java.awt.event.KeyAdapter {

    CardInfo adaptee;

    CardInfo_exportBtn1_keyAdapter(CardInfo adaptee) {
        this.adaptee = adaptee;
    }

    public void keyReleased(KeyEvent e) {
        adaptee.exportBtn1_keyReleased(e);
    }
}
