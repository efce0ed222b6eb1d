/*
 * Relays key presses to VlanGvrpMgmt.RefreshBtn_keyPressed; released and typed key events fall to
 * KeyAdapter's empty defaults and do nothing.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class VlanGvrpCfgNew_RefreshBtn_keyAdapter extends KeyAdapter {
	private VlanGvrpMgmt adaptee;

	VlanGvrpCfgNew_RefreshBtn_keyAdapter(VlanGvrpMgmt adaptee) {
		this.adaptee = adaptee;
	}

	public void keyPressed(KeyEvent e) {
		adaptee.RefreshBtn_keyPressed(e);
	}
}
