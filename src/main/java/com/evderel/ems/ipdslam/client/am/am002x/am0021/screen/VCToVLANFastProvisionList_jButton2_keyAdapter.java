/*
 * Sends key-release events to the list's jButton2_keyReleased method; other key events fall to
 * KeyAdapter's empty default methods.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.KeyEvent;

class VCToVLANFastProvisionList_jButton2_keyAdapter extends
		java.awt.event.KeyAdapter {
	VCToVLANFastProvisionList adaptee;

	VCToVLANFastProvisionList_jButton2_keyAdapter(
			VCToVLANFastProvisionList adaptee) {
		this.adaptee = adaptee;
	}

	@Override
	public void keyReleased(KeyEvent e) {
		adaptee.jButton2_keyReleased(e);
	}
}
