/*
 * Forwards key releases to modifyBtn_keyReleased on the held ADSLProfileList_Screen. Key presses
 * and typed keys hit KeyAdapter's empty methods and do nothing.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ADSLProfileList_Screen_modifyBtn_keyAdapter extends KeyAdapter {
	private ADSLProfileList_Screen adaptee;
	
	ADSLProfileList_Screen_modifyBtn_keyAdapter(ADSLProfileList_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void keyReleased(KeyEvent e) {
		adaptee.modifyBtn_keyReleased(e);
	}
}
