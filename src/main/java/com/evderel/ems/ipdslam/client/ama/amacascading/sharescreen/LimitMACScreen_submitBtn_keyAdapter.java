/*
 * Forwards each key press to submitBtn_keyPressed of the stored LimitMACScreen; key typed and key
 * released events fall to KeyAdapter's empty defaults.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class LimitMACScreen_submitBtn_keyAdapter extends KeyAdapter {
    private LimitMACScreen adaptee;
    LimitMACScreen_submitBtn_keyAdapter(LimitMACScreen adaptee) {
        this.adaptee = adaptee;
    }
    public void keyPressed(KeyEvent e) {
        adaptee.submitBtn_keyPressed(e);
    }
}
