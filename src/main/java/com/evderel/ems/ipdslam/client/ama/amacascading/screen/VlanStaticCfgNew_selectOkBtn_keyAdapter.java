/*
 * Forwards key-pressed events to selectOkBtn_keyPressed on the stored VlanStaticMgmt, and the
 * other key callbacks remain no-ops.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.KeyEvent;

class VlanStaticCfgNew_selectOkBtn_keyAdapter extends java.awt.event.KeyAdapter {
	private VlanStaticMgmt adaptee;

	VlanStaticCfgNew_selectOkBtn_keyAdapter(VlanStaticMgmt adaptee) {
		this.adaptee = adaptee;
	}

	public void keyPressed(KeyEvent e) {
		adaptee.selectOkBtn_keyPressed(e);
	}
}
