package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

/**
 * Only resize events are forwarded; other component events fall through to the empty defaults.
 */
class VlanGvrpCfgNew_cfgDlg_componentAdapter extends ComponentAdapter {
	VlanGvrpMgmt adaptee;

	VlanGvrpCfgNew_cfgDlg_componentAdapter(VlanGvrpMgmt adaptee) {
		this.adaptee = adaptee;
	}

	public void componentResized(ComponentEvent e) {
		adaptee.cfgDlg_componentResized(e);
	}
}
