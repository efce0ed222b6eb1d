/*
 * Forwards key releases on the OK button to the list screen's key handler.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class AlarmDefinitionList_Screen_okBtn_keyAdapter extends KeyAdapter{

	AlarmDefinitionList_Screen adaptee;
	AlarmDefinitionList_Screen_okBtn_keyAdapter(AlarmDefinitionList_Screen adaptee){this.adaptee = adaptee;}
	/**
	 * Only the release is forwarded, so holding a key reaches the handler once.
	 */
	public void keyReleased(KeyEvent e) {
		adaptee.okBtn_keyReleased(e);
	}
}
