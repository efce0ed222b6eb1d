/*
 * Routes each ActionEvent to reportBtn_actionPerformed on the ADSL2DELTTestScreen stored at
 * construction; the listener keeps no state besides that reference.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.ActionEvent;

class ADSL2DELTTestScreen_reportBtn_actionAdapter implements java.awt.event.ActionListener {
    private ADSL2DELTTestScreen adaptee;

    ADSL2DELTTestScreen_reportBtn_actionAdapter(ADSL2DELTTestScreen adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.reportBtn_actionPerformed(e);
    }
}
