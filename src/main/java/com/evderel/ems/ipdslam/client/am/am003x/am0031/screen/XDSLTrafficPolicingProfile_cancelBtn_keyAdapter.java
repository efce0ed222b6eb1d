/*
 * Key listener added to the traffic policing profile's Cancel button. It forwards every key
 * release to cancelBtn_keyReleased, which clicks Cancel when Enter is released.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class XDSLTrafficPolicingProfile_cancelBtn_keyAdapter extends
		KeyAdapter {
	private XDSLTrafficPolicingProfile adaptee;

	XDSLTrafficPolicingProfile_cancelBtn_keyAdapter(
			XDSLTrafficPolicingProfile adaptee) {
		this.adaptee = adaptee;
	}

	public void keyReleased(KeyEvent e) {
		adaptee.cancelBtn_keyReleased(e);
	}
}
