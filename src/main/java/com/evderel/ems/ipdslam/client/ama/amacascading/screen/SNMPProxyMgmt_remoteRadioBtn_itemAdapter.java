/*
 * Forwards every item state change, both selection and deselection, to
 * remoteRadioBtn_itemStateChanged on the SNMPProxyMgmt screen without filtering.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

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
