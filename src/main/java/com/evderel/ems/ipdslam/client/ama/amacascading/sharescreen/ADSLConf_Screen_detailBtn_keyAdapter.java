/*
 * Forwards only key-pressed events to detailBtn_keyPressed on the ADSLLineInformation given at
 * construction. Released and typed keys reach KeyAdapter's empty methods.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ADSLConf_Screen_detailBtn_keyAdapter extends KeyAdapter {
    private ADSLLineInformation adaptee;

    ADSLConf_Screen_detailBtn_keyAdapter(ADSLLineInformation adaptee) {
        this.adaptee = adaptee;
    }

    public void keyPressed(KeyEvent e) {
        adaptee.detailBtn_keyPressed(e);
    }
}
