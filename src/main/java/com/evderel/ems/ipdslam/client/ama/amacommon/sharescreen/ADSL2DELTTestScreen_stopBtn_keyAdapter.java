/*
 * Forwards each key press to ADSL2DELTTestScreen.stopBtn_keyPressed; other KeyListener callbacks
 * stay as KeyAdapter's no-ops, and the adaptee is fixed at construction.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ADSL2DELTTestScreen_stopBtn_keyAdapter extends KeyAdapter {
    private ADSL2DELTTestScreen adaptee;

    ADSL2DELTTestScreen_stopBtn_keyAdapter(ADSL2DELTTestScreen adaptee) {
        this.adaptee = adaptee;
    }

    public void keyPressed(KeyEvent e) {
        adaptee.stopBtn_keyPressed(e);
    }
}
