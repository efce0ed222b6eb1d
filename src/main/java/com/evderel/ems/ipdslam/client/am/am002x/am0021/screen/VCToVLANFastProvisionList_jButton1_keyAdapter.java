/*
 * Passes only key releases to the list's jButton1_keyReleased; KeyAdapter's inherited empty
 * methods drop key presses and typed keys.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.KeyEvent;

class VCToVLANFastProvisionList_jButton1_keyAdapter extends
		java.awt.event.KeyAdapter {
	VCToVLANFastProvisionList adaptee;

	VCToVLANFastProvisionList_jButton1_keyAdapter(
			VCToVLANFastProvisionList adaptee) {
		this.adaptee = adaptee;
	}

	@Override
	public void keyReleased(KeyEvent e) {
		adaptee.jButton1_keyReleased(e);
	}
}
