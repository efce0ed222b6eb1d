/*
 * Forwards each key press to ADSLLineInformation.refreshBtn_keyPressed, holding that adaptee
 * privately from construction onward.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import java.awt.event.KeyEvent;

class ADSLConf_Screen_refreshBtn_keyAdapter extends java.awt.event.KeyAdapter {
    private ADSLLineInformation adaptee;

    ADSLConf_Screen_refreshBtn_keyAdapter(ADSLLineInformation adaptee) {
        this.adaptee = adaptee;
    }

    public void keyPressed(KeyEvent e) {
        adaptee.refreshBtn_keyPressed(e);
    }
}
