/*
 * Relays key presses to refreshBtn_keyPressed on the ADSLLinePfmc given at construction.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ADSLPerf_Screen_refreshBtn_keyAdapter
    extends KeyAdapter {
    private ADSLLinePfmc adaptee;

    ADSLPerf_Screen_refreshBtn_keyAdapter(ADSLLinePfmc adaptee) {
        this.adaptee = adaptee;
    }

    /**
     * Releases and typed keys fall to KeyAdapter's empty defaults.
     */
    public void keyPressed(KeyEvent e) {
        adaptee.refreshBtn_keyPressed(e);
    }
}
