/*
 * Passes key-pressed events to detailsOkBtn_keyPressed on the stored VlanStaticMgmt, while typed
 * and released events do nothing.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.KeyEvent;

class VlanStaticCfgNew_detailsOkBtn_keyAdapter extends java.awt.event.KeyAdapter {
	private VlanStaticMgmt adaptee;

	VlanStaticCfgNew_detailsOkBtn_keyAdapter(VlanStaticMgmt adaptee) {
		this.adaptee = adaptee;
	}

	public void keyPressed(KeyEvent e) {
		adaptee.detailsOkBtn_keyPressed(e);
	}
}
