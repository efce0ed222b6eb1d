/*
 * Forwards only key-pressed events to refreshBtn_keyPressed on the PortChannelPfmc given at
 * construction. Released and typed keys reach KeyAdapter's empty methods and do nothing.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ADSLChannelPerf2_Screen_refreshBtn_keyAdapter extends KeyAdapter {
    private PortChannelPfmc adaptee;


    ADSLChannelPerf2_Screen_refreshBtn_keyAdapter(PortChannelPfmc adaptee) {
        this.adaptee = adaptee;
    }

    public void keyPressed(KeyEvent e) {
        adaptee.refreshBtn_keyPressed(e);

    }
}
