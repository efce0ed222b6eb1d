/*
 * Passes each focus-loss event of the batch panel's Vpi field to PvcMgmt; gaining focus does
 * nothing because only focusLost is overridden.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class PvcMgmt_batchPanelVpiFld_focusLostAdapter extends FocusAdapter {
	
	private final PvcMgmt owner;

	PvcMgmt_batchPanelVpiFld_focusLostAdapter(PvcMgmt owner) {
		this.owner = owner;
	}

	/**
	 * A null owner fails here, when focus first leaves the field, not at construction.
	 */
	public void focusLost(FocusEvent e) {
		owner.batchPanelVpiFld_focusLost(e);
	}
}
