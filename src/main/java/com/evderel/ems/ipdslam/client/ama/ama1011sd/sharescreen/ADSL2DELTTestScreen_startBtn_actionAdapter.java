/*
 * Delegates each action event to ADSL2DELTTestScreen.startBtn_actionPerformed; with no state of
 * its own, one instance can serve several sources.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import java.awt.event.ActionEvent;

// 建立按扭监听
class ADSL2DELTTestScreen_startBtn_actionAdapter implements java.awt.event.ActionListener {
    private ADSL2DELTTestScreen adaptee;

    ADSL2DELTTestScreen_startBtn_actionAdapter(ADSL2DELTTestScreen adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.startBtn_actionPerformed(e);
    }
}
