/*
 * Forwards key releases on the template screen's modify button to its key handler.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class AlarmDefinitionTemplate_Screen_modifyBtn_keyAdapter extends KeyAdapter{

	AlarmDefinitionTemplate_Screen adaptee;
	/**
	 * Package-private, so classes in this package can build the adapter and change its target.
	 */
	AlarmDefinitionTemplate_Screen_modifyBtn_keyAdapter(AlarmDefinitionTemplate_Screen adaptee){this.adaptee = adaptee;}
	public void keyReleased(KeyEvent e) {
		adaptee.modifyBtn_keyReleased(e);
	}
}
