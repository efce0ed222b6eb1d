/*
 * Sends resize events to selBridgeDlg_componentResized on the VlanStaticMgmt, a handler separate
 * from the dlg_componentResized used by the cfgDlg and detailsDlg adapters.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.ComponentEvent;

class VlanStaticCfgNew_selBridgeDlg_componentAdapter extends
		java.awt.event.ComponentAdapter {
	VlanStaticMgmt adaptee;

	VlanStaticCfgNew_selBridgeDlg_componentAdapter(VlanStaticMgmt adaptee) {
		this.adaptee = adaptee;
	}

	public void componentResized(ComponentEvent e) {
		adaptee.selBridgeDlg_componentResized(e);
	}
}
