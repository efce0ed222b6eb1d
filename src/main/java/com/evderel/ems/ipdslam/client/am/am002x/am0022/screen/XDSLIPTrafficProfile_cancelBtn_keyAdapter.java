/*
 * Sends every key release on the Cancel button it is attached to into
 * XDSLIPTrafficProfile.cancelBtn_keyReleased, which acts only on Enter.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class XDSLIPTrafficProfile_cancelBtn_keyAdapter extends KeyAdapter {
	XDSLIPTrafficProfile adaptee;

	XDSLIPTrafficProfile_cancelBtn_keyAdapter(XDSLIPTrafficProfile adaptee) {
		this.adaptee = adaptee;
	}

	public void keyReleased(KeyEvent e) {
		adaptee.cancelBtn_keyReleased(e);
	}
}
