/*
 * Passes every key press on the untagged button straight to VlanStaticMgmt.untaggedBtn_keyPressed
 * on the screen supplied at construction.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class VlanStaticCfgNew_untaggedBtn_keyAdapter extends KeyAdapter {
	private VlanStaticMgmt adaptee;
	VlanStaticCfgNew_untaggedBtn_keyAdapter(VlanStaticMgmt adaptee) {
		this.adaptee = adaptee;
	}
	public void keyPressed(KeyEvent e) {
		adaptee.untaggedBtn_keyPressed(e);
	}
}
