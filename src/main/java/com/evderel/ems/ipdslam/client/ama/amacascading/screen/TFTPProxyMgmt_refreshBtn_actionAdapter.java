/*
 * Forwards Refresh clicks to TFTPProxyMgmt.refreshBtn_actionPerformed, which starts a new
 * background device query in place of any running one.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TFTPProxyMgmt_refreshBtn_actionAdapter implements ActionListener {
    private TFTPProxyMgmt adaptee;

    TFTPProxyMgmt_refreshBtn_actionAdapter(TFTPProxyMgmt adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.refreshBtn_actionPerformed(e);
    }
}
