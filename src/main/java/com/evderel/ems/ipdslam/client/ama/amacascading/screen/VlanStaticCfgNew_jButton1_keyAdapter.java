/*
 * Passes key-pressed events to jButton1_keyPressed on the stored VlanStaticMgmt, leaving other key
 * events to KeyAdapter's empty methods.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.KeyEvent;

class VlanStaticCfgNew_jButton1_keyAdapter extends
		java.awt.event.KeyAdapter {
	private VlanStaticMgmt adaptee;

	VlanStaticCfgNew_jButton1_keyAdapter(VlanStaticMgmt adaptee) {
		this.adaptee = adaptee;
	}

	public void keyPressed(KeyEvent e) {
		adaptee.jButton1_keyPressed(e);
	}
}
