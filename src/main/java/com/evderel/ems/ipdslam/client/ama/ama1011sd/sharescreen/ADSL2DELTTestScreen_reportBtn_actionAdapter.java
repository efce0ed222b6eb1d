/*
 * Routes each action event to ADSL2DELTTestScreen.reportBtn_actionPerformed; the adaptee is
 * private and assigned only in the constructor, so it cannot change afterwards.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import java.awt.event.ActionEvent;

// 建立按扭监听
class ADSL2DELTTestScreen_reportBtn_actionAdapter implements java.awt.event.ActionListener {
    private ADSL2DELTTestScreen adaptee;

    ADSL2DELTTestScreen_reportBtn_actionAdapter(ADSL2DELTTestScreen adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.reportBtn_actionPerformed(e);
    }
}
