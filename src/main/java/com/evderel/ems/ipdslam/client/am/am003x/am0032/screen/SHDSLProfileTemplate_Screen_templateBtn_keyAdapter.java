/*
 * Only keyReleased is overridden, so key presses and typed keys fall to the empty KeyAdapter
 * defaults. Each released-key event is passed on unchanged.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

/**
 * Forwards the key releases of templateBtn to SHDSLProfileTemplate_Screen.
 */
class SHDSLProfileTemplate_Screen_templateBtn_keyAdapter extends java.awt.event.KeyAdapter {
    private SHDSLProfileTemplate_Screen adaptee;

    SHDSLProfileTemplate_Screen_templateBtn_keyAdapter(SHDSLProfileTemplate_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void keyReleased(java.awt.event.KeyEvent e) {
        adaptee.templateBtn_keyReleased(e);
    }
}
