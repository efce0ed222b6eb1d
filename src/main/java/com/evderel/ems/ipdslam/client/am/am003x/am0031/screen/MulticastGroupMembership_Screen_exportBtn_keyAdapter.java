/*
 * Keeps the membership screen given at construction; only keyReleased is overridden, so key
 * presses and typed keys fall through to the empty KeyAdapter defaults and go nowhere.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

/**
 * Forwards the key releases of exportBtn to MulticastGroupMembership_Screen.
 */
class MulticastGroupMembership_Screen_exportBtn_keyAdapter extends java.awt.event.KeyAdapter {
    private MulticastGroupMembership_Screen adaptee;

    MulticastGroupMembership_Screen_exportBtn_keyAdapter(MulticastGroupMembership_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void keyReleased(java.awt.event.KeyEvent e) {
        adaptee.exportBtn_keyReleased(e);
    }
}
