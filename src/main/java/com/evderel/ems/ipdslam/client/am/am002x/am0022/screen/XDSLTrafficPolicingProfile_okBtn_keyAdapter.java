package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Sends ok-button key releases to the panel, which clicks OK when Enter is pressed.
 */
class XDSLTrafficPolicingProfile_okBtn_keyAdapter extends
		KeyAdapter {
	private XDSLTrafficPolicingProfile adaptee;

	XDSLTrafficPolicingProfile_okBtn_keyAdapter(
			XDSLTrafficPolicingProfile adaptee) {
		this.adaptee = adaptee;
	}

	/**
	 * As with Cancel, only releases reach the panel. Presses and typed keys fall to KeyAdapter's
	 * empty methods.
	 */
	public void keyReleased(KeyEvent e) {
		adaptee.okBtn_keyReleased(e);
	}
}
