/*
 * Forwards key releases on the Ping button to pingBtn_keyReleased, where Enter fires the button's
 * click while it is enabled.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class PingFromClient_Screen_pingBtn_keyAdapter
extends KeyAdapter
{
    PingFromClient_Screen adaptee;

    PingFromClient_Screen_pingBtn_keyAdapter(PingFromClient_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void keyReleased(KeyEvent e) {
        adaptee.pingBtn_keyReleased(e);
    }
}
