/*
 * Forwards each action event, unchanged, to delBtn_actionPerformed on the SNMPProxyMgmt instance
 * given to the constructor; a null instance would fail only when an event arrives.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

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
