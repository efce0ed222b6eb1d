/*
 * Only keyReleased is overridden from KeyAdapter; each release it receives goes unchanged to
 * jButton2_keyReleased on the screen set by the constructor.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

/**
 * Forwards the key releases of jButton2 to AutoBackSave_Screen.
 */
class AutoBackSave_Screen_jButton2_keyAdapter extends java.awt.event.KeyAdapter {
    private AutoBackSave_Screen adaptee;

    AutoBackSave_Screen_jButton2_keyAdapter(AutoBackSave_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void keyReleased(java.awt.event.KeyEvent e) {
        adaptee.jButton2_keyReleased(e);
    }
}
