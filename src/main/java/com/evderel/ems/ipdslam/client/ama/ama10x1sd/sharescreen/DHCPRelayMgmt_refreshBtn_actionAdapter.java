/*
 * Passes each action event it receives, unchanged, to refreshBtn_actionPerformed on the
 * DHCPRelayMgmt given at construction, keeping no other state.
 */
package com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DHCPRelayMgmt_refreshBtn_actionAdapter implements ActionListener {
	private DHCPRelayMgmt adaptee;

	DHCPRelayMgmt_refreshBtn_actionAdapter(DHCPRelayMgmt adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.refreshBtn_actionPerformed(e);
	}

}
