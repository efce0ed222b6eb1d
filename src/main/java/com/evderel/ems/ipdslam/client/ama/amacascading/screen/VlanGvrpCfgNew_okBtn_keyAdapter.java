/*
 * Relays key presses to VlanGvrpMgmt.okBtn_keyPressed; the other key callbacks remain KeyAdapter's
 * empty defaults.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class VlanGvrpCfgNew_okBtn_keyAdapter extends KeyAdapter {
	private VlanGvrpMgmt adaptee;

	VlanGvrpCfgNew_okBtn_keyAdapter(VlanGvrpMgmt adaptee) {
		this.adaptee = adaptee;
	}

	public void keyPressed(KeyEvent e) {
		adaptee.okBtn_keyPressed(e);
	}
}
