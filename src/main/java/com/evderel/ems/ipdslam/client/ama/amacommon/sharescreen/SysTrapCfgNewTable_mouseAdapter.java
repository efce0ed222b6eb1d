/*
 * Passes each mouse click, whatever its click count, to SysTrapMgmt.JTableDoubleClicked on the
 * adaptee. Other mouse events use MouseAdapter's empty defaults.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class SysTrapCfgNewTable_mouseAdapter extends MouseAdapter {
	SysTrapCfgNewTable_mouseAdapter(SysTrapMgmt adaptee) {
		this.adaptee = adaptee;
	}

	public void mouseClicked(MouseEvent e) {
		adaptee.JTableDoubleClicked(e);
	}

	SysTrapMgmt adaptee;

}
