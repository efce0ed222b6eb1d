/*
 * Forwards key-pressed events to staticBtn_keyPressed, a per-button handler, whereas staticBtn
 * action events go to the shared portSelectedBtn_actionPerformed.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.KeyEvent;

class VlanStaticCfgNew_staticBtn_keyAdapter extends java.awt.event.KeyAdapter {
	private VlanStaticMgmt adaptee;

	VlanStaticCfgNew_staticBtn_keyAdapter(VlanStaticMgmt adaptee) {
		this.adaptee = adaptee;
	}

	public void keyPressed(KeyEvent e) {
		adaptee.staticBtn_keyPressed(e);
	}
}
