/*
 * Sends every ActionEvent as-is to cancelBtn_actionPerformed on the SNMPProxyMgmt held since
 * construction; a null reference throws NullPointerException on any event.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SNMPProxyMgmt_cancelBtn_actionAdapter implements
		ActionListener {
	private SNMPProxyMgmt adaptee;

	SNMPProxyMgmt_cancelBtn_actionAdapter(SNMPProxyMgmt adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.cancelBtn_actionPerformed(e);
	}
}
