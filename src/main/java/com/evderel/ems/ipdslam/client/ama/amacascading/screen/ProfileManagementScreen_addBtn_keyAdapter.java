/*
 * Forwards key-pressed events to addBtn_keyPressed on the given ProfileManagementScreen; other key
 * events use KeyAdapter's empty methods.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ProfileManagementScreen_addBtn_keyAdapter extends KeyAdapter {
	private ProfileManagementScreen adaptee;

	ProfileManagementScreen_addBtn_keyAdapter(ProfileManagementScreen adaptee) {
		this.adaptee = adaptee;
	}

	public void keyPressed(KeyEvent e) {
		adaptee.addBtn_keyPressed(e);
	}
}
