/*
 * Forwards key-release events to a screen object's handler; extending KeyAdapter leaves presses
 * and typed keys as no-ops.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class xDSLLoopDiagnosis_Screen_exportBtn_keyAdapter extends KeyAdapter {

    xDSLLoopDiagnosis_Screen adaptee;

    xDSLLoopDiagnosis_Screen_exportBtn_keyAdapter(xDSLLoopDiagnosis_Screen adaptee) {
        this.adaptee = adaptee;
    }

    /**
     * Runs when a key is let go, not when it is pressed.
     */
    public void keyReleased(KeyEvent e) {
        adaptee.exportBtn_keyReleased(e);
    }
}
