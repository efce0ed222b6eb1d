/*
 * Focus listener that passes focus-lost events to confPanelVciFld_focusLost on the PvcMgmt held in
 * its final field.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class PvcMgmtConfPanelVciFocusAdapter extends FocusAdapter {
	private final PvcMgmt mgmt;

	PvcMgmtConfPanelVciFocusAdapter(PvcMgmt mgmt) {
		this.mgmt = mgmt;
	}

	public void focusLost(FocusEvent e) {
		mgmt.confPanelVciFld_focusLost(e);
	}
}
