/*
 * Sends resize events to dlg_componentResized on the VlanStaticMgmt, the same method the cfgDlg
 * component adapter calls, so both dialogs share one resize handler.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.ComponentEvent;

class VlanStaticCfgNew_detailsDlg_componentAdapter extends
		java.awt.event.ComponentAdapter {
	VlanStaticMgmt adaptee;

	VlanStaticCfgNew_detailsDlg_componentAdapter(VlanStaticMgmt adaptee) {
		this.adaptee = adaptee;
	}

	public void componentResized(ComponentEvent e) {
		adaptee.dlg_componentResized(e);
	}
}
