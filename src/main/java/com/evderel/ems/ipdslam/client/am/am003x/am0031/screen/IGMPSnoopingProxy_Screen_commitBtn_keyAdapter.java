/*
 * Because it extends KeyAdapter and overrides only keyReleased, key presses and typed keys on
 * commitBtn hit empty default methods and never reach the screen.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

/**
 * Forwards the key releases of commitBtn to IGMPSnoopingProxy_Screen.
 */
class IGMPSnoopingProxy_Screen_commitBtn_keyAdapter extends java.awt.event.KeyAdapter {
    private IGMPSnoopingProxy_Screen adaptee;

    IGMPSnoopingProxy_Screen_commitBtn_keyAdapter(IGMPSnoopingProxy_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void keyReleased(java.awt.event.KeyEvent e) {
        adaptee.commitBtn_keyReleased(e);
    }
}
