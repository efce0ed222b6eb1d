/*
 * Relays component-resized events to SysTrapMgmt.cfgDlg_componentResized on the adaptee. Moved,
 * shown and hidden events reach ComponentAdapter's empty defaults.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class SysTrapCfgNew_cfgDlg_componentAdapter extends ComponentAdapter {
	SysTrapCfgNew_cfgDlg_componentAdapter(SysTrapMgmt adaptee) {
		this.adaptee = adaptee;
	}

	public void componentResized(ComponentEvent e) {
		adaptee.cfgDlg_componentResized(e);
	}

	SysTrapMgmt adaptee;

}
