/*
 * Forwards action events from the refresh button to RSTP_Screen.refreshBtn_actionPerformed on the
 * screen given at construction.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RSTP_Screen_refreshBtn_actionAdapter implements ActionListener {
    private RSTP_Screen adaptee;

    RSTP_Screen_refreshBtn_actionAdapter(RSTP_Screen adaptee) {
        this.adaptee = adaptee;
    }

    /**
     * Passes the event on unchanged.
     */
    public void actionPerformed(ActionEvent e) {
        adaptee.refreshBtn_actionPerformed(e);
    }
}
