/*
 * Sends every key release on the OK button into XDSLIPTrafficProfile.okBtn_keyReleased, which
 * clicks the button only on Enter.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class XDSLIPTrafficProfile_okBtn_keyAdapter extends KeyAdapter {
	XDSLIPTrafficProfile adaptee;

	XDSLIPTrafficProfile_okBtn_keyAdapter(XDSLIPTrafficProfile adaptee) {
		this.adaptee = adaptee;
	}

	public void keyReleased(KeyEvent e) {
		adaptee.okBtn_keyReleased(e);
	}
}
