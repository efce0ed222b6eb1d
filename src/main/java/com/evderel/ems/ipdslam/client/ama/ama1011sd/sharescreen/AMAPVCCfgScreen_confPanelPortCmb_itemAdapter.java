/*
 * Passes every item event from its combo box to PvcMgmt.confPanelPortCmb_itemStateChanged.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

class AMAPVCCfgScreen_confPanelPortCmb_itemAdapter  implements ItemListener{
	PvcMgmt adaptee;
	AMAPVCCfgScreen_confPanelPortCmb_itemAdapter(PvcMgmt adaptee){
		this.adaptee = adaptee;
	}

	/**
	 * Called for both deselection and selection events, so the handler may run twice per change.
	 */
	public void itemStateChanged(ItemEvent e){
		adaptee.confPanelPortCmb_itemStateChanged(e);
	}
}
