package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Passes every table click to VlanGvrpMgmt; the target method must tell double clicks apart.
 */
class VlanGvrpCfgNewTable_mouseAdapter extends MouseAdapter {
	VlanGvrpMgmt adaptee;

	VlanGvrpCfgNewTable_mouseAdapter(VlanGvrpMgmt adaptee) {
		this.adaptee = adaptee;
	}

	public void mouseClicked(MouseEvent e) {
		adaptee.JTableDoubleClicked(e);
	}
}
