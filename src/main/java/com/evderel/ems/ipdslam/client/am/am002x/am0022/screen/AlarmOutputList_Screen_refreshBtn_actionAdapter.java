/*
 * Sends action events from the refresh button to the owning screen, which performs the refresh.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AlarmOutputList_Screen_refreshBtn_actionAdapter implements ActionListener {
	private AlarmOutputList_Screen adaptee;
	
	AlarmOutputList_Screen_refreshBtn_actionAdapter(AlarmOutputList_Screen adaptee) {
		this.adaptee = adaptee;
	}
	
	public void actionPerformed(ActionEvent e) {
		// Each action event is passed on unchanged, so the screen sees the original source and
		// modifiers.
		adaptee.refreshBtn_actionPerformed(e);
	}
}
