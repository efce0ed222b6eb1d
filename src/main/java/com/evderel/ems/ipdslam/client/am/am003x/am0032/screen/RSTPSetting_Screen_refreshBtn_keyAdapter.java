/*
 * Only keyReleased is overridden, calling refreshBtn_keyReleased on the stored screen; key presses
 * and typed keys fall through to the empty KeyAdapter defaults.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

/**
 * Forwards the key releases of refreshBtn to RSTPSetting_Screen.
 */
class RSTPSetting_Screen_refreshBtn_keyAdapter extends java.awt.event.KeyAdapter {
    private RSTPSetting_Screen adaptee;

    RSTPSetting_Screen_refreshBtn_keyAdapter(RSTPSetting_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void keyReleased(java.awt.event.KeyEvent e) {
        adaptee.refreshBtn_keyReleased(e);
    }
}
