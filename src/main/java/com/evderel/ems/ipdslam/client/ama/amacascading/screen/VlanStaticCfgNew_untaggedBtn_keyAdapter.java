/*
 * Forwards key-pressed events to untaggedBtn_keyPressed, its own handler, while the matching
 * action adapter goes to the shared portSelectedBtn_actionPerformed.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.KeyEvent;

class VlanStaticCfgNew_untaggedBtn_keyAdapter extends
		java.awt.event.KeyAdapter {
	private VlanStaticMgmt adaptee;

	VlanStaticCfgNew_untaggedBtn_keyAdapter(VlanStaticMgmt adaptee) {
		this.adaptee = adaptee;
	}

	public void keyPressed(KeyEvent e) {
		adaptee.untaggedBtn_keyPressed(e);
	}
}
