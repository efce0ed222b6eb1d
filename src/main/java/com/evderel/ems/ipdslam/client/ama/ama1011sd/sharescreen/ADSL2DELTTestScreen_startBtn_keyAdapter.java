/*
 * Forwards only key presses to ADSL2DELTTestScreen.startBtn_keyPressed; which key was pressed is
 * left for the adaptee to check.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import java.awt.event.KeyEvent;

class ADSL2DELTTestScreen_startBtn_keyAdapter extends java.awt.event.KeyAdapter {
    private ADSL2DELTTestScreen adaptee;

    ADSL2DELTTestScreen_startBtn_keyAdapter(ADSL2DELTTestScreen adaptee) {
        this.adaptee = adaptee;
    }

    public void keyPressed(KeyEvent e) {
        adaptee.startBtn_keyPressed(e);
    }
}
