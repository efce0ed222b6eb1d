/*
 * Passes Refresh button clicks to the screen's refreshBtn_actionPerformed, which starts a new VLAN
 * query for the port currently selected.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ugeVlanStatus_Screen_refreshBtn_actionAdapter implements java.awt.event.ActionListener {
    ugeVlanStatus_Screen adaptee;

    ugeVlanStatus_Screen_refreshBtn_actionAdapter(ugeVlanStatus_Screen adaptee) {
        this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
        adaptee.refreshBtn_actionPerformed(e);
    }
}
