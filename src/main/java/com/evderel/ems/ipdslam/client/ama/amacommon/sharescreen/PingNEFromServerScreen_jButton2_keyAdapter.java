/*
 * Forwards each key press on the Clear button to the panel's jButton2_keyPressed, which acts only
 * on Enter.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class PingNEFromServerScreen_jButton2_keyAdapter
        extends KeyAdapter {
    private PingNEFromServerScreen adaptee;

    PingNEFromServerScreen_jButton2_keyAdapter(PingNEFromServerScreen adaptee) {
        this.adaptee = adaptee;
    }

    public void keyPressed(KeyEvent e) {
        adaptee.jButton2_keyPressed(e);
    }
}
