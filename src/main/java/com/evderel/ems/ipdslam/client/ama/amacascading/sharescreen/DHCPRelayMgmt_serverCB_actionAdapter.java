/*
 * Forwards each action event to serverCB_actionPerformed on the DHCPRelayMgmt given at
 * construction.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DHCPRelayMgmt_serverCB_actionAdapter implements ActionListener {
	private DHCPRelayMgmt adaptee;

	/**
	 * Stores the reference without a null check, so a null adaptee fails on the first event.
	 */
	DHCPRelayMgmt_serverCB_actionAdapter(DHCPRelayMgmt adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.serverCB_actionPerformed(e);
	}
}
