/*
 * Sends each ActionEvent unchanged to delBtn_actionPerformed on the SNMPProxyMgmt passed to its
 * constructor, leaving every decision about deletion to that method.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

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
