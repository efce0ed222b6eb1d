/*
 * Forwards each key press it receives to detailsBtn_keyPressed on the VlanCurrentState given at
 * construction.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class CurrentVLAN_detailsBtn_keyAdapter extends KeyAdapter {
	private VlanCurrentState adaptee;

	CurrentVLAN_detailsBtn_keyAdapter(VlanCurrentState adaptee) {
		this.adaptee = adaptee;
	}

	public void keyPressed(KeyEvent e) {
		adaptee.detailsBtn_keyPressed(e);
	}
}
