/*
 * Forwards key presses to the refreshBtn_keyPressed handler of one ADSLLinePfmc instance.
 */
package com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ADSLPerf_Screen_refreshBtn_keyAdapter extends KeyAdapter {
    private ADSLLinePfmc adaptee;

    ADSLPerf_Screen_refreshBtn_keyAdapter(ADSLLinePfmc adaptee) {
        this.adaptee = adaptee;
    }
    /**
     * Only presses are relayed; keyReleased and keyTyped keep KeyAdapter's empty defaults.
     */
    public void keyPressed(KeyEvent e) {
        adaptee.refreshBtn_keyPressed(e);
    }
}
