/*
 * Listener for the Refresh button: keeps the screen given at construction and forwards each action
 * event to its refreshBtn_actionPerformed handler.
 */
package com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SNTP_Protocol_Screen_refreshBtn_actionAdapter implements ActionListener {
    private SNTP_Protocol_Screen adaptee;

    SNTP_Protocol_Screen_refreshBtn_actionAdapter(SNTP_Protocol_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.refreshBtn_actionPerformed(e);
    }
}
