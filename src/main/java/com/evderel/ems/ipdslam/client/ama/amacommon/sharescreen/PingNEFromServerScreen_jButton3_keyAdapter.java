/*
 * Forwards each key press on the Ping button to the panel's jButton3_keyPressed, which acts only
 * on Enter.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class PingNEFromServerScreen_jButton3_keyAdapter
        extends KeyAdapter {
    private PingNEFromServerScreen adaptee;

    PingNEFromServerScreen_jButton3_keyAdapter(PingNEFromServerScreen adaptee) {
        this.adaptee = adaptee;
    }

    public void keyPressed(KeyEvent e) {
        adaptee.jButton3_keyPressed(e);
    }
}
