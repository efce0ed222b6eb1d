/*
 * Key listener for the TV channel profile's Cancel button: every key release goes to
 * cancelBtn_keyReleased, which clicks Cancel on Enter.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class XDSLTVChannelProfile_cancelBtn_keyAdapter extends KeyAdapter {
	XDSLTVChannelProfile adaptee;

	XDSLTVChannelProfile_cancelBtn_keyAdapter(XDSLTVChannelProfile adaptee) {
		this.adaptee = adaptee;
	}

	public void keyReleased(KeyEvent e) {
		adaptee.cancelBtn_keyReleased(e);
	}
}
