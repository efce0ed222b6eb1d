/*
 * Relays key releases to AlarmDefinitionTemplate_Screen.modifyBtn_keyReleased. keyPressed and
 * keyTyped inherit KeyAdapter's empty bodies and do nothing.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.KeyEvent;

class AlarmDefinitionTemplate_Screen_modifyBtn_keyAdapter extends java.awt.event.KeyAdapter {
	AlarmDefinitionTemplate_Screen adaptee;

	AlarmDefinitionTemplate_Screen_modifyBtn_keyAdapter(AlarmDefinitionTemplate_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void keyReleased(KeyEvent e) {
		adaptee.modifyBtn_keyReleased(e);
	}
}
