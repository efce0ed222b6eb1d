/*
 * Routes action events to SNMPProxyMgmt.submitBtn_actionPerformed; keyboard releases are handled
 * by the matching submitBtn key adapter, not by this listener.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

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
