/*
 * Forwards key presses on the refresh button to refreshBtn_keyPressed of the
 * EthernetConfigrationScreen passed in; other key events do nothing.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class EthernetConfigrationScreen_refreshBtn_keyAdapter extends KeyAdapter {
    private EthernetConfigrationScreen adaptee;
    EthernetConfigrationScreen_refreshBtn_keyAdapter(EthernetConfigrationScreen adaptee) {
        this.adaptee = adaptee;
    }
    public void keyPressed(KeyEvent e) {
        adaptee.refreshBtn_keyPressed(e);
    }
}
