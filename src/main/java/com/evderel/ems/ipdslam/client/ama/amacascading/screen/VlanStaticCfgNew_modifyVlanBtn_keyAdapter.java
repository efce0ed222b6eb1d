/*
 * Forwards key-pressed events to modifyVlanBtn_keyPressed on the stored VlanStaticMgmt, and typed
 * and released keys are ignored.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.KeyEvent;

class VlanStaticCfgNew_modifyVlanBtn_keyAdapter extends java.awt.event.KeyAdapter {
	private VlanStaticMgmt adaptee;

	VlanStaticCfgNew_modifyVlanBtn_keyAdapter(VlanStaticMgmt adaptee) {
		this.adaptee = adaptee;
	}

	public void keyPressed(KeyEvent e) {
		adaptee.modifyVlanBtn_keyPressed(e);
	}
}
