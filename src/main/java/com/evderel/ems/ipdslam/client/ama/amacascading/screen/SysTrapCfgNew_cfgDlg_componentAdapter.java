/*
 * Forwards only resize events to SysTrapMgmt.cfgDlg_componentResized, while move, show and hide
 * events fall to ComponentAdapter's empty defaults.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class SysTrapCfgNew_cfgDlg_componentAdapter extends ComponentAdapter {
	SysTrapMgmt adaptee;

	SysTrapCfgNew_cfgDlg_componentAdapter(SysTrapMgmt adaptee) {
		this.adaptee = adaptee;
	}

	public void componentResized(ComponentEvent e) {
		adaptee.cfgDlg_componentResized(e);
	}
}
