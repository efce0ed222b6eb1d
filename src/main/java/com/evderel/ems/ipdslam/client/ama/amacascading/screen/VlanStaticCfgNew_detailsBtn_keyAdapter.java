/*
 * Sends key-pressed events to detailsBtn_keyPressed on the VlanStaticMgmt stored at construction,
 * and every other key event is ignored.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.KeyEvent;

class VlanStaticCfgNew_detailsBtn_keyAdapter extends
		java.awt.event.KeyAdapter {
	private VlanStaticMgmt adaptee;

	VlanStaticCfgNew_detailsBtn_keyAdapter(VlanStaticMgmt adaptee) {
		this.adaptee = adaptee;
	}

	public void keyPressed(KeyEvent e) {
		adaptee.detailsBtn_keyPressed(e);
	}
}
