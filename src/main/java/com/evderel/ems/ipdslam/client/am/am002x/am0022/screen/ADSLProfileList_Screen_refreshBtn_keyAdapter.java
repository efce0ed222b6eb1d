/*
 * Sends key-release events to refreshBtn_keyReleased on the stored ADSLProfileList_Screen. Presses
 * and typed keys fall through to KeyAdapter's no-op methods.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ADSLProfileList_Screen_refreshBtn_keyAdapter extends KeyAdapter {
	private ADSLProfileList_Screen adaptee;
	
	ADSLProfileList_Screen_refreshBtn_keyAdapter(ADSLProfileList_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void keyReleased(KeyEvent e) {
		adaptee.refreshBtn_keyReleased(e);
	}
}
