/*
 * Forwards each key press to PortChannelPfmc.refreshBtn_keyPressed; like its action counterpart,
 * it targets PortChannelPfmc despite the ADSLChannelPerf2 prefix.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import java.awt.event.KeyEvent;

class ADSLChannelPerf2_Screen_refreshBtn_keyAdapter extends java.awt.event.KeyAdapter {
    private PortChannelPfmc adaptee;

    ADSLChannelPerf2_Screen_refreshBtn_keyAdapter(PortChannelPfmc adaptee) {
        this.adaptee = adaptee;
    }


    public void keyPressed(KeyEvent e) {
        adaptee.refreshBtn_keyPressed(e);
    }
}
