/*
 * Relays each action event to ADSL2DELTTestScreen.stopBtn_actionPerformed, keeping the stop
 * handling in the adaptee and leaving this listener stateless.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import java.awt.event.ActionEvent;

// 建立按扭监听
class ADSL2DELTTestScreen_stopBtn_actionAdapter implements java.awt.event.ActionListener {
    private ADSL2DELTTestScreen adaptee;

    ADSL2DELTTestScreen_stopBtn_actionAdapter(ADSL2DELTTestScreen adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.stopBtn_actionPerformed(e);
    }
}
