/*
 * Forwards only key-pressed events to startBtn_keyPressed on the ADSL2DELTTestScreen given at
 * construction. Other key events are ignored by KeyAdapter.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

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
