/*
 * Calls ADSL2DELTTestScreen.stopBtn_actionPerformed with each ActionEvent as received,
 * synchronously on the thread that fires the event, holding only the adaptee reference.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ADSL2DELTTestScreen_stopBtn_actionAdapter implements ActionListener {
    private ADSL2DELTTestScreen adaptee;

    ADSL2DELTTestScreen_stopBtn_actionAdapter(ADSL2DELTTestScreen adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.stopBtn_actionPerformed(e);
    }
}
