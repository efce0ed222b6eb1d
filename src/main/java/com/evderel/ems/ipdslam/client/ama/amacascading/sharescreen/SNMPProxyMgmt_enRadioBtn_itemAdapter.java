/*
 * Hands every item-state change, both selection and deselection, to
 * SNMPProxyMgmt.enRadioBtn_itemStateChanged, which must check the event's state itself.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class SNMPProxyMgmt_enRadioBtn_itemAdapter implements ItemListener {
	private SNMPProxyMgmt adaptee;

	SNMPProxyMgmt_enRadioBtn_itemAdapter(SNMPProxyMgmt adaptee) {
		this.adaptee = adaptee;
	}
	public void itemStateChanged(ItemEvent e) {
		adaptee.enRadioBtn_itemStateChanged(e);
	}
}
