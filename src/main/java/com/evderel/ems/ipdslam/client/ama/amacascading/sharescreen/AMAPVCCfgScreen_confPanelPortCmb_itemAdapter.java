/*
 * Forwards each item state change to PvcMgmt.confPanelPortCmb_itemStateChanged, and the
 * constructor assigns the adaptee field that is declared after the methods.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class AMAPVCCfgScreen_confPanelPortCmb_itemAdapter implements ItemListener {
	AMAPVCCfgScreen_confPanelPortCmb_itemAdapter(PvcMgmt adaptee) {
		this.adaptee = adaptee;
	}

	public void itemStateChanged(ItemEvent e) {
		adaptee.confPanelPortCmb_itemStateChanged(e);
	}

	PvcMgmt adaptee;
}
