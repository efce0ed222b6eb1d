/*
 * Forwards every ActionEvent to ADSL2DELTTestScreen.startBtn_actionPerformed without inspecting or
 * filtering it, so the adaptee alone decides what each event means.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.ActionEvent;

class ADSL2DELTTestScreen_startBtn_actionAdapter implements java.awt.event.ActionListener {
    private ADSL2DELTTestScreen adaptee;

    ADSL2DELTTestScreen_startBtn_actionAdapter(ADSL2DELTTestScreen adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.startBtn_actionPerformed(e);
    }
}
