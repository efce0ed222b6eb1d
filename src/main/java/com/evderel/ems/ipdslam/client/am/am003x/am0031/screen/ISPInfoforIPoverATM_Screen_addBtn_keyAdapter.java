/*
 * Only key releases reach addBtn_keyReleased. Key presses and typed keys fall through to
 * KeyAdapter's empty defaults and have no effect.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

/**
 * Forwards the key releases of addBtn to ISPInfoforIPoverATM_Screen.
 */
class ISPInfoforIPoverATM_Screen_addBtn_keyAdapter extends java.awt.event.KeyAdapter {
    private ISPInfoforIPoverATM_Screen adaptee;

    ISPInfoforIPoverATM_Screen_addBtn_keyAdapter(ISPInfoforIPoverATM_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void keyReleased(java.awt.event.KeyEvent e) {
        adaptee.addBtn_keyReleased(e);
    }
}
