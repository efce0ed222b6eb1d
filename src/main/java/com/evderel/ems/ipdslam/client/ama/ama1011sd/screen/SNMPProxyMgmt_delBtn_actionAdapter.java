/*
 * Routes each ActionEvent, unchanged, to delBtn_actionPerformed on the SNMPProxyMgmt given to the
 * constructor; the adapter keeps no state other than that reference.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SNMPProxyMgmt_delBtn_actionAdapter implements ActionListener {
    private SNMPProxyMgmt adaptee;

    SNMPProxyMgmt_delBtn_actionAdapter(SNMPProxyMgmt adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.delBtn_actionPerformed(e);
    }
}
