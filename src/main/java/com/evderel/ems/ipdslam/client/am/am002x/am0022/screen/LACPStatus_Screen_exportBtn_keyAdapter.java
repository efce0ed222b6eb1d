/*
 * Passes only key releases to the status screen's exportBtn_keyReleased; other key events fall to
 * KeyAdapter's empty default methods.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class LACPStatus_Screen_exportBtn_keyAdapter extends KeyAdapter {

	LACPStatus_Screen adaptee;

	LACPStatus_Screen_exportBtn_keyAdapter(LACPStatus_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void keyReleased(KeyEvent e) {
		adaptee.exportBtn_keyReleased(e);
	}

}
