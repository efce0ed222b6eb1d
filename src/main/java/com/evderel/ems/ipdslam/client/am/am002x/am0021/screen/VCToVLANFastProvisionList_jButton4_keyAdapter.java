/*
 * Passes key-release events on to the list's jButton4_keyReleased; key press and typed events
 * reach KeyAdapter's empty defaults and stop there.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.KeyEvent;

class VCToVLANFastProvisionList_jButton4_keyAdapter extends
		java.awt.event.KeyAdapter {
	VCToVLANFastProvisionList adaptee;

	VCToVLANFastProvisionList_jButton4_keyAdapter(
			VCToVLANFastProvisionList adaptee) {
		this.adaptee = adaptee;
	}

	@Override
	public void keyReleased(KeyEvent e) {
		adaptee.jButton4_keyReleased(e);
	}
}
