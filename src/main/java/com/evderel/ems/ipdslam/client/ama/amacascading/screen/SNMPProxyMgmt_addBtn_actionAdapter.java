/*
 * Forwards every action event, exactly as received, to addBtn_actionPerformed on the SNMPProxyMgmt
 * instance supplied when the adapter is constructed.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SNMPProxyMgmt_addBtn_actionAdapter implements ActionListener {
	private SNMPProxyMgmt adaptee;
	SNMPProxyMgmt_addBtn_actionAdapter(SNMPProxyMgmt adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.addBtn_actionPerformed(e);
	}
}
