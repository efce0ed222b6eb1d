/*
 * Forwards each key release unchanged to the settings screen's jButton11_keyReleased; other key
 * events reach KeyAdapter's empty methods.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.KeyEvent;

class PortSetting_Screen_jButton11_keyAdapter extends java.awt.event.KeyAdapter {
	private PortSetting_Screen adaptee;

	PortSetting_Screen_jButton11_keyAdapter(PortSetting_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void keyReleased(final KeyEvent e) {
		adaptee.jButton11_keyReleased(e);
	}
}
