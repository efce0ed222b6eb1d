/*
 * Passes every action event directly to commitBtn_actionPerformed on the SNMPProxyMgmt held since
 * construction; the adapter itself adds no behaviour.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SNMPProxyMgmt_commitBtn_actionAdapter implements ActionListener {
	private SNMPProxyMgmt adaptee;
	SNMPProxyMgmt_commitBtn_actionAdapter(SNMPProxyMgmt adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.commitBtn_actionPerformed(e);
	}
}
