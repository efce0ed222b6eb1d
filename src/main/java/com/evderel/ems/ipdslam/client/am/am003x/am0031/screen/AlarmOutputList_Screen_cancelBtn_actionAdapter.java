/*
 * Relays each action event to cancelBtn_actionPerformed on the AlarmOutputList_Screen stored at
 * construction, passing the event through as received.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.ActionEvent;

class AlarmOutputList_Screen_cancelBtn_actionAdapter implements java.awt.event.ActionListener {
	private AlarmOutputList_Screen adaptee;

	AlarmOutputList_Screen_cancelBtn_actionAdapter(AlarmOutputList_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.cancelBtn_actionPerformed(e);

	}
}
