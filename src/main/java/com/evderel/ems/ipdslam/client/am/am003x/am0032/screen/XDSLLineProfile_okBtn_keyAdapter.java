/*
 * Relays each key release unchanged to okBtn_keyReleased on the XDSLLineProfile instance given to
 * the constructor; it keeps no other state.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class XDSLLineProfile_okBtn_keyAdapter extends KeyAdapter {
	
	private XDSLLineProfile adaptee;

	XDSLLineProfile_okBtn_keyAdapter(XDSLLineProfile adaptee) {
		
		this.adaptee = adaptee;
	}

	public void keyReleased(KeyEvent e) {
		
		adaptee.okBtn_keyReleased(e);
	}

}
