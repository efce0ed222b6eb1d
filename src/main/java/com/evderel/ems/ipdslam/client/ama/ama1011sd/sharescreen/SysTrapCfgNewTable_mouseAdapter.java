/*
 * Forwards every mouse click, single or double, to JTableDoubleClicked on the SysTrapMgmt given at
 * construction.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class SysTrapCfgNewTable_mouseAdapter extends MouseAdapter {
	SysTrapMgmt adaptee;

	SysTrapCfgNewTable_mouseAdapter(SysTrapMgmt adaptee) {
		this.adaptee = adaptee;
	}
	public void mouseClicked(MouseEvent e) {
		adaptee.JTableDoubleClicked(e);
	}
}
