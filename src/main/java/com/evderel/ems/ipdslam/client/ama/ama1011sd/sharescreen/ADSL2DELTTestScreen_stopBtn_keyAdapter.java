/*
 * Sends each key press to ADSL2DELTTestScreen.stopBtn_keyPressed; key releases and typed
 * characters reach only KeyAdapter's empty defaults.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import java.awt.event.KeyEvent;

class ADSL2DELTTestScreen_stopBtn_keyAdapter extends java.awt.event.KeyAdapter {
    private ADSL2DELTTestScreen adaptee;

    ADSL2DELTTestScreen_stopBtn_keyAdapter(ADSL2DELTTestScreen adaptee) {
        this.adaptee = adaptee;
    }

    public void keyPressed(KeyEvent e) {
        adaptee.stopBtn_keyPressed(e);
    }
}
