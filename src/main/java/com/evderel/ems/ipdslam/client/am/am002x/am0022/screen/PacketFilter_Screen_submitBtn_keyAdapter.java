/*
 * Forwards each key release to submitBtn_keyReleased on the PacketFilter_Screen it was built with.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.KeyEvent;

class PacketFilter_Screen_submitBtn_keyAdapter extends java.awt.event.KeyAdapter {
	private PacketFilter_Screen adaptee;
	PacketFilter_Screen_submitBtn_keyAdapter(
		PacketFilter_Screen adaptee) {
		this.adaptee = adaptee;
	}
	public void keyReleased(KeyEvent e) {
		adaptee.submitBtn_keyReleased(e);
	}
}
