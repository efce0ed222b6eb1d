/*
 * Keeps the screen given at construction; only keyReleased is overridden, so presses and typed
 * keys fall through to the empty KeyAdapter defaults.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

/**
 * Forwards the key releases of testBtn to MulticastChannel_Screen.
 */
class MulticastChannel_Screen_testBtn_keyAdapter extends java.awt.event.KeyAdapter {
    private MulticastChannel_Screen adaptee;

    MulticastChannel_Screen_testBtn_keyAdapter(MulticastChannel_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void keyReleased(java.awt.event.KeyEvent e) {
        adaptee.testBtn_keyReleased(e);
    }
}
