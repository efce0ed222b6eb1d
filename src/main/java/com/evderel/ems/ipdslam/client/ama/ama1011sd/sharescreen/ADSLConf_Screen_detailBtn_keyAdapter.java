/*
 * Passes each key press to ADSLLineInformation.detailBtn_keyPressed; the adaptee is
 * ADSLLineInformation, not a type matching the ADSLConf prefix.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import java.awt.event.KeyEvent;

class ADSLConf_Screen_detailBtn_keyAdapter extends java.awt.event.KeyAdapter {
    private ADSLLineInformation adaptee;

    ADSLConf_Screen_detailBtn_keyAdapter(ADSLLineInformation adaptee) {
        this.adaptee = adaptee;
    }

    public void keyPressed(KeyEvent e) {
        adaptee.detailBtn_keyPressed(e);
    }
}
