/*
 * Overriding only keyReleased means key presses and typed keys on refreshBtn fall to KeyAdapter's
 * empty methods and are never forwarded.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

/**
 * Forwards the key releases of refreshBtn to MulticastChannelStatus_Screen.
 */
class MulticastChannelStatus_Screen_refreshBtn_keyAdapter extends java.awt.event.KeyAdapter {
    private MulticastChannelStatus_Screen adaptee;

    MulticastChannelStatus_Screen_refreshBtn_keyAdapter(MulticastChannelStatus_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void keyReleased(java.awt.event.KeyEvent e) {
        adaptee.refreshBtn_keyReleased(e);
    }
}
