/*
 * Relays only key-release events to svmodelBtn_keyReleased on the stored
 * AlarmDefinitionTemplate_Screen; presses and typed keys are dropped by KeyAdapter's defaults.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.KeyEvent;

class AlarmDefinitionTemplate_Screen_svmodelBtn_keyAdapter extends java.awt.event.KeyAdapter {
	AlarmDefinitionTemplate_Screen adaptee;

	AlarmDefinitionTemplate_Screen_svmodelBtn_keyAdapter(AlarmDefinitionTemplate_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void keyReleased(KeyEvent e) {
		adaptee.svmodelBtn_keyReleased(e);

	}
}
