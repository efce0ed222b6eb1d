/*
 * Routes key-release events to the screen's jButton7_keyReleased; inherited KeyAdapter methods
 * ignore presses and typed keys, so only releases reach the screen.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.KeyEvent;

class VCToVLANFastProvision2_Screen_jButton7_keyAdapter extends
		java.awt.event.KeyAdapter {
	private VCToVLANFastProvision2_Screen adaptee;

	VCToVLANFastProvision2_Screen_jButton7_keyAdapter(
			VCToVLANFastProvision2_Screen adaptee) {
		this.adaptee = adaptee;
	}

	@Override
	public void keyReleased(KeyEvent e) {
		adaptee.jButton7_keyReleased(e);
	}
}
