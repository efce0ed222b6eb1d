/*
 * Forwards key releases on the sync button to the list screen; presses and typed keys use
 * KeyAdapter's empty defaults.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class AlarmDefinitionList_Screen_syncBtn_keyAdapter extends KeyAdapter{

		private AlarmDefinitionList_Screen adaptee;
		/**
		 * Unlike the other key adapters in this package, the field is private, so only this class
		 * can reach it.
		 */
		AlarmDefinitionList_Screen_syncBtn_keyAdapter(AlarmDefinitionList_Screen adaptee){this.adaptee = adaptee;}
		public void keyReleased(KeyEvent e) {
			adaptee.syncBtn_keyReleased(e);
		}
	
}
