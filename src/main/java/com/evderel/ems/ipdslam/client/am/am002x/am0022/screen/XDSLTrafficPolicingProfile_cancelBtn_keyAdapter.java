package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Sends cancel-button key releases to the panel, which clicks Cancel when Enter is pressed.
 */
class XDSLTrafficPolicingProfile_cancelBtn_keyAdapter extends
		KeyAdapter {
	private XDSLTrafficPolicingProfile adaptee;

	XDSLTrafficPolicingProfile_cancelBtn_keyAdapter(
			XDSLTrafficPolicingProfile adaptee) {
		this.adaptee = adaptee;
	}

	/**
	 * Only key releases are passed on. Key presses and typed keys use KeyAdapter's empty handlers
	 * and do nothing.
	 */
	public void keyReleased(KeyEvent e) {
		adaptee.cancelBtn_keyReleased(e);
	}
}
