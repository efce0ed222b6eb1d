/*
 * Forwards key-pressed events to cfgCancelBtn_keyPressed on the stored VlanStaticMgmt, and other
 * key events fall through to KeyAdapter's empty methods.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.KeyEvent;

class VlanStaticCfgNew_cfgCancelBtn_keyAdapter extends java.awt.event.KeyAdapter {
	private VlanStaticMgmt adaptee;

	VlanStaticCfgNew_cfgCancelBtn_keyAdapter(VlanStaticMgmt adaptee) {
		this.adaptee = adaptee;
	}

	public void keyPressed(KeyEvent e) {
		adaptee.cfgCancelBtn_keyPressed(e);
	}
}
