/*
 * Forwards key releases on the modify button to the list screen; presses and typed keys stay
 * unhandled.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class AlarmDefinitionList_Screen_modifyBtn_keyAdapter extends KeyAdapter{

	AlarmDefinitionList_Screen adaptee;
	/**
	 * Package-private field and constructor let other classes in this package create the adapter
	 * and change its target.
	 */
	AlarmDefinitionList_Screen_modifyBtn_keyAdapter(AlarmDefinitionList_Screen adaptee){this.adaptee = adaptee;}
	public void keyReleased(KeyEvent e) {
		adaptee.modifyBtn_keyReleased(e);
	}
}
