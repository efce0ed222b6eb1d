/*
 * Registered on the Refresh button, it passes each action to refreshBtn_actionPerformed, which
 * starts a new query thread that re-reads the device value.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RemoteCPEManagement_Screen_refreshBtn_actionAdapter implements
        ActionListener {
    private RemoteCPEManagement_Screen adaptee;

    RemoteCPEManagement_Screen_refreshBtn_actionAdapter(
            RemoteCPEManagement_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.refreshBtn_actionPerformed(e);
    }
}
