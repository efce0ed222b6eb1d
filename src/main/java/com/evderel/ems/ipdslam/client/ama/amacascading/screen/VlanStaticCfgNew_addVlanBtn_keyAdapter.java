/*
 * Passes only key-pressed events to addVlanBtn_keyPressed on the stored VlanStaticMgmt, while
 * KeyAdapter leaves typed and released events as no-ops.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.KeyEvent;

class VlanStaticCfgNew_addVlanBtn_keyAdapter extends java.awt.event.KeyAdapter {
	private VlanStaticMgmt adaptee;

	VlanStaticCfgNew_addVlanBtn_keyAdapter(VlanStaticMgmt adaptee) {
		this.adaptee = adaptee;
	}

	public void keyPressed(KeyEvent e) {
		adaptee.addVlanBtn_keyPressed(e);
	}
}
