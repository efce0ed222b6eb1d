/*
 * Extending KeyAdapter and overriding only keyReleased means key presses and typed keys on
 * submitBtn are ignored here and never reach the screen.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

/**
 * Forwards the key releases of submitBtn to IGMPSnoopingProxy_Screen.
 */
class IGMPSnoopingProxy_Screen_submitBtn_keyAdapter extends java.awt.event.KeyAdapter {
    private IGMPSnoopingProxy_Screen adaptee;

    IGMPSnoopingProxy_Screen_submitBtn_keyAdapter(IGMPSnoopingProxy_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void keyReleased(java.awt.event.KeyEvent e) {
        adaptee.submitBtn_keyReleased(e);
    }
}
