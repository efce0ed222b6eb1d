/*
 * Forwards key-pressed events to delVlanBtn_keyPressed on the stored VlanStaticMgmt, and the other
 * key callbacks stay as KeyAdapter's no-ops.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.KeyEvent;

class VlanStaticCfgNew_delVlanBtn_keyAdapter extends java.awt.event.KeyAdapter {
	private VlanStaticMgmt adaptee;

	VlanStaticCfgNew_delVlanBtn_keyAdapter(VlanStaticMgmt adaptee) {
		this.adaptee = adaptee;
	}

	public void keyPressed(KeyEvent e) {
		adaptee.delVlanBtn_keyPressed(e);
	}
}
