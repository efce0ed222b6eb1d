/*
 * Relays each ActionEvent, unaltered, to stopBtn_actionPerformed on the ADSL2DELTTestScreen passed
 * to the constructor, and keeps no other state of its own.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.ActionEvent;

class ADSL2DELTTestScreen_stopBtn_actionAdapter implements java.awt.event.ActionListener {
    private ADSL2DELTTestScreen adaptee;

    ADSL2DELTTestScreen_stopBtn_actionAdapter(ADSL2DELTTestScreen adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.stopBtn_actionPerformed(e);
    }
}
