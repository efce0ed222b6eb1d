/*
 * Key releases on exportBtn reach exportBtn_keyReleased. Presses and typed keys fall through to
 * KeyAdapter's empty defaults and are ignored.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

/**
 * Forwards the key releases of exportBtn to ISPInfoforIPoverATM_Screen.
 */
class ISPInfoforIPoverATM_Screen_exportBtn_keyAdapter extends java.awt.event.KeyAdapter {
    private ISPInfoforIPoverATM_Screen adaptee;

    ISPInfoforIPoverATM_Screen_exportBtn_keyAdapter(ISPInfoforIPoverATM_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void keyReleased(java.awt.event.KeyEvent e) {
        adaptee.exportBtn_keyReleased(e);
    }
}
