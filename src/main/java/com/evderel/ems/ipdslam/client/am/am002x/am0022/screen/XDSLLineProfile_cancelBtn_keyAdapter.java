/*
 * Passes each key release, whatever the key, to XDSLLineProfile's cancelBtn_keyReleased; presses
 * and typed keys are ignored.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class XDSLLineProfile_cancelBtn_keyAdapter extends KeyAdapter {
	private XDSLLineProfile adaptee;

	XDSLLineProfile_cancelBtn_keyAdapter(XDSLLineProfile adaptee) {
		this.adaptee = adaptee;
	}

	public void keyReleased(KeyEvent e) {
		adaptee.cancelBtn_keyReleased(e);
	}
}
