/*
 * Forwards action events to SNMPProxyMgmt.refreshBtn_actionPerformed; a separate key adapter sends
 * key releases to refreshBtn_keyReleased, so both inputs reach the screen.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SNMPProxyMgmt_refreshBtn_actionAdapter implements ActionListener {
	private SNMPProxyMgmt adaptee;

	SNMPProxyMgmt_refreshBtn_actionAdapter(SNMPProxyMgmt adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.refreshBtn_actionPerformed(e);
	}
}
