/*
 * Forwards key releases to the refreshBtn_keyReleased method of the AlarmOutputList_Screen given
 * at construction.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class AlarmOutputList_Screen_refreshBtn_keyAdapter extends KeyAdapter{
	AlarmOutputList_Screen adaptee;
	AlarmOutputList_Screen_refreshBtn_keyAdapter(AlarmOutputList_Screen adaptee) {
		this.adaptee = adaptee;
	}


	@Override
	public void keyReleased(KeyEvent e) {
		// Presses and typed keys keep KeyAdapter's empty handlers.
		adaptee.refreshBtn_keyReleased(e);
	}
}
