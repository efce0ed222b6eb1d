/*
 * Passes only key-release events on to the screen's jButton6_keyReleased method; the KeyAdapter
 * base leaves key press and key typed as empty no-ops.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.KeyEvent;

class VCToVLANFastProvision2_Screen_jButton6_keyAdapter extends
		java.awt.event.KeyAdapter {
	VCToVLANFastProvision2_Screen adaptee;

	VCToVLANFastProvision2_Screen_jButton6_keyAdapter(
			VCToVLANFastProvision2_Screen adaptee) {
		this.adaptee = adaptee;
	}

	@Override
	public void keyReleased(KeyEvent e) {
		adaptee.jButton6_keyReleased(e);
	}
}
