/*
 * Forwards Ping button clicks to PingDlg, which reads the count and host, stops any running ping
 * and starts a new one.
 */
package com.evderel.ems.ipdslam.client.common.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PingDlg_pingBtn_actionAdapter implements ActionListener {
    PingDlg adaptee;

    PingDlg_pingBtn_actionAdapter(PingDlg adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.pingBtn_actionPerformed(e);
    }
}
