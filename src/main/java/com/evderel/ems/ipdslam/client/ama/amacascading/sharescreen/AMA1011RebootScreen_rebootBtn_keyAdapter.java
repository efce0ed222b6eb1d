/*
 * Relays key presses to rebootBtn_keyPressed on the RebootScreen given at construction.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class AMA1011RebootScreen_rebootBtn_keyAdapter
    extends KeyAdapter {
    private RebootScreen adaptee;

    AMA1011RebootScreen_rebootBtn_keyAdapter(RebootScreen adaptee) {
        this.adaptee = adaptee;
    }

    /**
     * Releases and typed keys fall to KeyAdapter's empty defaults.
     */
    public void keyPressed(KeyEvent e) {
        adaptee.rebootBtn_keyPressed(e);
    }
}
