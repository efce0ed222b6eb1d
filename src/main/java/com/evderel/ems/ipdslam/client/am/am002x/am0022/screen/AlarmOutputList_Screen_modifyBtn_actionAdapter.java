/*
 * Sends action events from the modify button to the owning screen, which performs the modify work.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AlarmOutputList_Screen_modifyBtn_actionAdapter implements ActionListener {
	private AlarmOutputList_Screen adaptee;
	
	AlarmOutputList_Screen_modifyBtn_actionAdapter(AlarmOutputList_Screen adaptee) {
		this.adaptee = adaptee;
	}
	
	/**
	 * Each action event is passed on unchanged, so the screen can still read its source and
	 * modifiers.
	 */
	public void actionPerformed(ActionEvent e) {
		adaptee.modifyBtn_actionPerformed(e);
	}
}
