/*
 * Passes every key press on the static button straight to VlanStaticMgmt.staticBtn_keyPressed on
 * the screen supplied at construction.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class VlanStaticCfgNew_staticBtn_keyAdapter extends KeyAdapter {
	private VlanStaticMgmt adaptee;
	VlanStaticCfgNew_staticBtn_keyAdapter(VlanStaticMgmt adaptee) {
		this.adaptee = adaptee;
	}
	public void keyPressed(KeyEvent e) {
		adaptee.staticBtn_keyPressed(e);
	}
}
