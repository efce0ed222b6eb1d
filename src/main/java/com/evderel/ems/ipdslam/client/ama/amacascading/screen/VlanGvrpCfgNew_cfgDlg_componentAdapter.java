/*
 * Forwards resize events to VlanGvrpMgmt.cfgDlg_componentResized; moved, shown and hidden events
 * keep ComponentAdapter's empty defaults and are ignored.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class VlanGvrpCfgNew_cfgDlg_componentAdapter extends ComponentAdapter {
	VlanGvrpMgmt adaptee;

	VlanGvrpCfgNew_cfgDlg_componentAdapter(VlanGvrpMgmt adaptee) {
		this.adaptee = adaptee;
	}

	public void componentResized(ComponentEvent e) {
		adaptee.cfgDlg_componentResized(e);
	}
}
