/*
 * Passes key-release events to refreshBtn_keyReleased on the AlarmDefinitionTemplate_Screen given
 * at construction; other key events hit KeyAdapter's no-op methods.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.KeyEvent;

class AlarmDefinitionTemplate_Screen_refreshBtn_keyAdapter extends java.awt.event.KeyAdapter {
	AlarmDefinitionTemplate_Screen adaptee;

	AlarmDefinitionTemplate_Screen_refreshBtn_keyAdapter(AlarmDefinitionTemplate_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void keyReleased(KeyEvent e) {
		adaptee.refreshBtn_keyReleased(e);

	}
}
