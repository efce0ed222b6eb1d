/*
 * Forwards each submit button action event, unchanged, to submitBtn_actionPerformed on the
 * SNMPProxyMgmt screen passed to the constructor.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SNMPProxyMgmt_submitBtn_actionAdapter implements ActionListener {
    private SNMPProxyMgmt adaptee;
    SNMPProxyMgmt_submitBtn_actionAdapter(SNMPProxyMgmt adaptee) {
      this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
    	adaptee.submitBtn_actionPerformed(e);
    }
}
