/*
 * Hands every ItemEvent, deselection as well as selection, to confPanelPortCmb_itemStateChanged on
 * the PvcMgmt given at construction, without filtering by state.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class AMAPVCCfgScreen_confPanelPortCmb_itemAdapter implements ItemListener{
    PvcMgmt adaptee;


    AMAPVCCfgScreen_confPanelPortCmb_itemAdapter(PvcMgmt adaptee) {
      this.adaptee = adaptee;
    }

	@Override
	public void itemStateChanged(ItemEvent e) {
		adaptee.confPanelPortCmb_itemStateChanged(e);
	}
}
