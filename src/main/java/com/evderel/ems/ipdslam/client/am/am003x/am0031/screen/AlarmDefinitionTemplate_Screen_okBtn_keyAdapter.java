/*
 * Forwards key-release events to okBtn_keyReleased on the given AlarmDefinitionTemplate_Screen;
 * key presses and typed keys fall to KeyAdapter's empty defaults.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.KeyEvent;

class AlarmDefinitionTemplate_Screen_okBtn_keyAdapter extends java.awt.event.KeyAdapter {
	AlarmDefinitionTemplate_Screen adaptee;

	AlarmDefinitionTemplate_Screen_okBtn_keyAdapter(AlarmDefinitionTemplate_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void keyReleased(KeyEvent e) {
		adaptee.okBtn_keyReleased(e);

	}
}
