/*
 * Relays key presses to ADSL2DELTTestScreen.startBtn_keyPressed; key-typed and key-released events
 * reach only KeyAdapter's inherited empty methods and are lost.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ADSL2DELTTestScreen_startBtn_keyAdapter extends KeyAdapter {
    private ADSL2DELTTestScreen adaptee;

    ADSL2DELTTestScreen_startBtn_keyAdapter(ADSL2DELTTestScreen adaptee) {
        this.adaptee = adaptee;
    }

    public void keyPressed(KeyEvent e) {
        adaptee.startBtn_keyPressed(e);
    }
}
