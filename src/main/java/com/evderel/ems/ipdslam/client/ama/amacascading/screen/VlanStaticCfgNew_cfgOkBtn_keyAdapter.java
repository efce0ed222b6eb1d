/*
 * Delivers key-pressed events to cfgOkBtn_keyPressed on the stored VlanStaticMgmt, and KeyAdapter
 * drops typed and released keys.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.KeyEvent;

class VlanStaticCfgNew_cfgOkBtn_keyAdapter extends java.awt.event.KeyAdapter {
	private VlanStaticMgmt adaptee;

	VlanStaticCfgNew_cfgOkBtn_keyAdapter(VlanStaticMgmt adaptee) {
		this.adaptee = adaptee;
	}

	public void keyPressed(KeyEvent e) {
		adaptee.cfgOkBtn_keyPressed(e);
	}
}
