/*
 * Keeps the screen given at construction; only keyReleased is overridden, so key presses and typed
 * keys fall through to the empty KeyAdapter defaults.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

/**
 * Forwards the key releases of okCfgBtn to MulticastChannel_Screen.
 */
class MulticastChannel_Screen_okCfgBtn_keyAdapter extends java.awt.event.KeyAdapter {
    private MulticastChannel_Screen adaptee;

    MulticastChannel_Screen_okCfgBtn_keyAdapter(MulticastChannel_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void keyReleased(java.awt.event.KeyEvent e) {
        adaptee.okCfgBtn_keyReleased(e);
    }
}
