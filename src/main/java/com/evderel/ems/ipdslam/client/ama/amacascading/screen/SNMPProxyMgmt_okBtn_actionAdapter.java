/*
 * Forwards each OK button action event, unchanged, to the okBtn_actionPerformed handler of the
 * SNMPProxyMgmt screen it was built with.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SNMPProxyMgmt_okBtn_actionAdapter implements ActionListener {
    private SNMPProxyMgmt adaptee;
    SNMPProxyMgmt_okBtn_actionAdapter(SNMPProxyMgmt adaptee) {
      this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
    	adaptee.okBtn_actionPerformed(e);
    }
}
