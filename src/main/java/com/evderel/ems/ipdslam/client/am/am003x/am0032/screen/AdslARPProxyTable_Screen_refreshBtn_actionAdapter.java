/*
 * Sends each action event to refreshBtn_actionPerformed, which starts a new query thread; since
 * run is synchronized, repeated clicks wait behind a query still running.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AdslARPProxyTable_Screen_refreshBtn_actionAdapter
        implements ActionListener {
    AdslARPProxyTable_Screen adaptee;

    AdslARPProxyTable_Screen_refreshBtn_actionAdapter(
            AdslARPProxyTable_Screen adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.refreshBtn_actionPerformed(e);
    }
}
