/*
 * Routes focus loss on the conf panel's Vpi field to PvcMgmt.confPanelVpiFld_focusLost, with the
 * same event object; focus gain is ignored.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class PvcMgmt_confPanelVpiFld_focusLostAdapter extends FocusAdapter {
	
	private final PvcMgmt owner;

	PvcMgmt_confPanelVpiFld_focusLostAdapter(PvcMgmt owner) {
		this.owner = owner;
	}

	public void focusLost(FocusEvent e) {
		owner.confPanelVpiFld_focusLost(e);
	}
}
