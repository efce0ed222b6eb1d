/*
 * Routes every item state change, whether a selection or a deselection, to
 * enRadioBtn_itemStateChanged on the SNMPProxyMgmt given at construction.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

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
