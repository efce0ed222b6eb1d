/*
 * Forwards key-pressed events to forbiddenBtn_keyPressed, its own handler, unlike the action path,
 * which goes to the shared portSelectedBtn_actionPerformed.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.KeyEvent;

class VlanStaticCfgNew_forbiddenBtn_keyAdapter extends
		java.awt.event.KeyAdapter {
	private VlanStaticMgmt adaptee;

	VlanStaticCfgNew_forbiddenBtn_keyAdapter(VlanStaticMgmt adaptee) {
		this.adaptee = adaptee;
	}

	public void keyPressed(KeyEvent e) {
		adaptee.forbiddenBtn_keyPressed(e);
	}
}
