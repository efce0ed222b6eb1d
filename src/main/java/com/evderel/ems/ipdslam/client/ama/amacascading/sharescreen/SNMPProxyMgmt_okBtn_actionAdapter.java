/*
 * Relays action events to okBtn_actionPerformed on the SNMPProxyMgmt screen held in the adaptee
 * field, which is set once at construction.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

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
