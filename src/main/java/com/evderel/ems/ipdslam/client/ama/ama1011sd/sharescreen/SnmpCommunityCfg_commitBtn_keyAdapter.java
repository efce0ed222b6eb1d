/*
 * Only keyPressed is overridden, so key releases and typed characters fall through to KeyAdapter's
 * empty methods.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Forwards key presses on the commitBtn button to SnmpCommunityCfg.commitBtn_keyPressed.
 */
class SnmpCommunityCfg_commitBtn_keyAdapter extends KeyAdapter {
    /**
     * Package-visible rather than private, so other classes in this package can read or reassign
     * the target.
     */
    SnmpCommunityCfg adaptee;
    SnmpCommunityCfg_commitBtn_keyAdapter(SnmpCommunityCfg adaptee) {
        this.adaptee = adaptee;
    }
    /**
     * No key code is checked, so any key pressed while the button has focus reaches
     * commitBtn_keyPressed.
     */
    public void keyPressed(KeyEvent e) {
        adaptee.commitBtn_keyPressed(e);
    }
}
