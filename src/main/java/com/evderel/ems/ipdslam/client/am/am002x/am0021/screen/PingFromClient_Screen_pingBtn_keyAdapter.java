/*
 * Forwards key releases on the Ping button to the screen, which clicks the button when Enter is
 * released.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class PingFromClient_Screen_pingBtn_keyAdapter extends KeyAdapter {
    PingFromClient_Screen adaptee;

    PingFromClient_Screen_pingBtn_keyAdapter(PingFromClient_Screen adaptee) {
        this.adaptee = adaptee;
    }
    public void keyReleased(KeyEvent e) {
        adaptee.pingBtn_keyReleased(e);
    }
}
