/*
 * Passes each item event to SNMPProxyMgmt.remoteRadioBtn_itemStateChanged without filtering, so
 * that method sees both the SELECTED and DESELECTED transitions.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class SNMPProxyMgmt_remoteRadioBtn_itemAdapter implements ItemListener {
	private SNMPProxyMgmt adaptee;

	SNMPProxyMgmt_remoteRadioBtn_itemAdapter(SNMPProxyMgmt adaptee) {
		this.adaptee = adaptee;
	}
	public void itemStateChanged(ItemEvent e) {
		adaptee.remoteRadioBtn_itemStateChanged(e);
	}
}
