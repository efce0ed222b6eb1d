/*
 * Forwards each key-release event it receives to jButton8_keyReleased on the
 * ServiceManagement_Screen given to the constructor.
 */
package com.evderel.ems.ipdslam.client.common.mapui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ServiceManagement_Screen_jButton8_keyAdapter extends KeyAdapter
{
	ServiceManagement_Screen adaptee;

	ServiceManagement_Screen_jButton8_keyAdapter(ServiceManagement_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void keyReleased(KeyEvent e) {
		adaptee.jButton8_keyReleased(e);
	}
}
