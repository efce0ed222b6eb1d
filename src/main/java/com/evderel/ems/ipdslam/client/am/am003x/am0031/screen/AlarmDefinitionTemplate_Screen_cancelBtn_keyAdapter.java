/*
 * Passes key releases to AlarmDefinitionTemplate_Screen.cancelBtn_keyReleased. keyPressed and
 * keyTyped keep KeyAdapter's empty bodies, so those events reach nothing.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.KeyEvent;

class AlarmDefinitionTemplate_Screen_cancelBtn_keyAdapter extends java.awt.event.KeyAdapter {
	AlarmDefinitionTemplate_Screen adaptee;

	AlarmDefinitionTemplate_Screen_cancelBtn_keyAdapter(AlarmDefinitionTemplate_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void keyReleased(KeyEvent e) {
		adaptee.cancelBtn_keyReleased(e);
	}
}
