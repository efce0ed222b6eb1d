/*
 * Forwards each key release unchanged to the settings screen's jButton6_keyReleased; other key
 * events reach KeyAdapter's empty methods.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class PortSetting_Screen_jButton6_keyAdapter extends KeyAdapter {
	PortSetting_Screen adaptee;

	PortSetting_Screen_jButton6_keyAdapter(PortSetting_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void keyReleased(KeyEvent e) {
		adaptee.jButton6_keyReleased(e);
	}
}
