/*
 * Forwards key releases to AlarmDefinitionList_Screen.commitBtn_keyReleased. keyPressed and
 * keyTyped keep KeyAdapter's no-op bodies, so only the release reaches the screen.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.KeyEvent;

class AlarmDefinitionList_Screen_commitBtn_keyAdapter extends java.awt.event.KeyAdapter {
	AlarmDefinitionList_Screen adaptee;

	AlarmDefinitionList_Screen_commitBtn_keyAdapter(AlarmDefinitionList_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void keyReleased(KeyEvent e) {
		adaptee.commitBtn_keyReleased(e);
	}
}
