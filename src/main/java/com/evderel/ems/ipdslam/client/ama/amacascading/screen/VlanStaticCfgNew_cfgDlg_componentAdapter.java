/*
 * Sends resize events to dlg_componentResized on the VlanStaticMgmt, while moved, shown and hidden
 * events go to the inherited empty ComponentAdapter methods.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.ComponentEvent;

class VlanStaticCfgNew_cfgDlg_componentAdapter extends
		java.awt.event.ComponentAdapter {
	VlanStaticMgmt adaptee;

	VlanStaticCfgNew_cfgDlg_componentAdapter(VlanStaticMgmt adaptee) {
		this.adaptee = adaptee;
	}

	public void componentResized(ComponentEvent e) {
		adaptee.dlg_componentResized(e);
	}
}
