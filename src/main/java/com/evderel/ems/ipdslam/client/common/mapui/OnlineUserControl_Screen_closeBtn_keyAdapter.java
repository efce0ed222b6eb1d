/*
 * Forwards key presses on the Close button to closeBtn_keyPressed, which clicks the button on
 * Enter while it is enabled.
 */
package com.evderel.ems.ipdslam.client.common.mapui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class OnlineUserControl_Screen_closeBtn_keyAdapter extends KeyAdapter {
    private OnlineUserControl_Screen adaptee;

    OnlineUserControl_Screen_closeBtn_keyAdapter(OnlineUserControl_Screen adaptee) {
        this.adaptee = adaptee;
    }
    public void keyPressed(KeyEvent e) {
        adaptee.closeBtn_keyPressed(e);
    }
}
