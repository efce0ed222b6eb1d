/*
 * Routes key-release events to the screen's exportBtn_keyReleased handler.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class xDSLLoopDiagnosis_Screen_exportBtn_keyAdapter extends KeyAdapter {
    xDSLLoopDiagnosis_Screen adaptee;

    xDSLLoopDiagnosis_Screen_exportBtn_keyAdapter(xDSLLoopDiagnosis_Screen adaptee) {
        this.adaptee = adaptee;
    }

    /**
     * Only release is overridden; presses and typed keys fall to KeyAdapter's empty defaults.
     */
    public void keyReleased(KeyEvent e) {
        adaptee.exportBtn_keyReleased(e);
    }
}
