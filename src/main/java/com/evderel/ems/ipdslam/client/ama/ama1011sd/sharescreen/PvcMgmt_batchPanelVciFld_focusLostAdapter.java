/*
 * Passes each focus-loss event of the batch panel's Vci field to PvcMgmt, where the handling
 * lives; focusGained keeps FocusAdapter's empty body.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class PvcMgmt_batchPanelVciFld_focusLostAdapter extends FocusAdapter {
	
	private final PvcMgmt owner;

	PvcMgmt_batchPanelVciFld_focusLostAdapter(PvcMgmt owner) {
		this.owner = owner;
	}

	/**
	 * AWT calls this on the event dispatch thread, and the event reaches the owner unchanged.
	 */
	public void focusLost(FocusEvent e) {
		owner.batchPanelVciFld_focusLost(e);
	}
}
