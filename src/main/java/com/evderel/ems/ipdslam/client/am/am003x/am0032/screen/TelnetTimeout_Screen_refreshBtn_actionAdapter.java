/*
 * Forwards clicks on the Refresh button to refreshBtn_actionPerformed on the TelnetTimeout_Screen
 * it was built with, which starts a new read.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TelnetTimeout_Screen_refreshBtn_actionAdapter implements ActionListener {
    private TelnetTimeout_Screen adaptee;

    TelnetTimeout_Screen_refreshBtn_actionAdapter(TelnetTimeout_Screen adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.refreshBtn_actionPerformed(e);
    }
}
