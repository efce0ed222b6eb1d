/*
 * Forwards key releases to the okBtn_keyReleased method of the AlarmDefinitionTemplate_Screen
 * given at construction.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class AlarmDefinitionTemplate_Screen_okBtn_keyAdapter extends KeyAdapter{
	AlarmDefinitionTemplate_Screen adaptee;
	AlarmDefinitionTemplate_Screen_okBtn_keyAdapter(AlarmDefinitionTemplate_Screen adaptee) {
		this.adaptee = adaptee;
	}

	@Override
	public void keyReleased(KeyEvent e) {
		// Key presses and typed keys keep KeyAdapter's empty handlers.
		adaptee.okBtn_keyReleased(e);
	}
}
