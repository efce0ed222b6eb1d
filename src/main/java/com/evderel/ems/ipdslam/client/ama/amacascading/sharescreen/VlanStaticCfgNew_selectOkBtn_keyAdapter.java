/*
 * Forwards key presses on the select OK button to VlanStaticMgmt.selectOkBtn_keyPressed on the
 * screen given at construction.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class VlanStaticCfgNew_selectOkBtn_keyAdapter extends KeyAdapter {
	private VlanStaticMgmt adaptee;
	VlanStaticCfgNew_selectOkBtn_keyAdapter(VlanStaticMgmt adaptee) {
		this.adaptee = adaptee;
	}
	public void keyPressed(KeyEvent e) {
		adaptee.selectOkBtn_keyPressed(e);
	}
}
