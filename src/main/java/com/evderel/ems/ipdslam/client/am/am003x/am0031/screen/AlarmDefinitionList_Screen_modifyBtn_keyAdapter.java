/*
 * Forwards key releases to AlarmDefinitionList_Screen.modifyBtn_keyReleased. keyPressed and
 * keyTyped are left as KeyAdapter's empty methods and do nothing.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.KeyEvent;

class AlarmDefinitionList_Screen_modifyBtn_keyAdapter extends java.awt.event.KeyAdapter {
	AlarmDefinitionList_Screen adaptee;

	AlarmDefinitionList_Screen_modifyBtn_keyAdapter(AlarmDefinitionList_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void keyReleased(KeyEvent e) {
		adaptee.modifyBtn_keyReleased(e);
	}
}
