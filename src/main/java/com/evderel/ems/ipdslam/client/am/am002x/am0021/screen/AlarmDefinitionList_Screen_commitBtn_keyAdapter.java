/*
 * Forwards key releases from the commit button to the list screen's key handler.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class AlarmDefinitionList_Screen_commitBtn_keyAdapter extends KeyAdapter{

	/**
	 * Package-private, so other classes in this package may read or reassign the target screen.
	 */
	AlarmDefinitionList_Screen adaptee;
	AlarmDefinitionList_Screen_commitBtn_keyAdapter (AlarmDefinitionList_Screen adaptee){
		this.adaptee = adaptee;
	}
	public void keyReleased(KeyEvent e) {
		adaptee.commitBtn_keyReleased(e);
	}

}
