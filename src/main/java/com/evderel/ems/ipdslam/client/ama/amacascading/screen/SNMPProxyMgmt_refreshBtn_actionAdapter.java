/*
 * Forwards each refresh button action event, unchanged, to the refreshBtn_actionPerformed handler
 * of the SNMPProxyMgmt screen given at construction.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SNMPProxyMgmt_refreshBtn_actionAdapter implements ActionListener {
    private SNMPProxyMgmt adaptee;
    SNMPProxyMgmt_refreshBtn_actionAdapter(SNMPProxyMgmt adaptee) {
      this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
    	adaptee.refreshBtn_actionPerformed(e);
    }
}
