/*
 * Key listener for the OK button of XDSLIPTrafficProfile; it passes each key release unchanged to
 * that panel's okBtn_keyReleased, which decides whether to click.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class XDSLIPTrafficProfile_okBtn_keyAdapter extends KeyAdapter {
	XDSLIPTrafficProfile adaptee;

	XDSLIPTrafficProfile_okBtn_keyAdapter(XDSLIPTrafficProfile adaptee) {
		this.adaptee = adaptee;
	}

	public void keyReleased(KeyEvent event) {
		adaptee.okBtn_keyReleased(event);
	}
}
