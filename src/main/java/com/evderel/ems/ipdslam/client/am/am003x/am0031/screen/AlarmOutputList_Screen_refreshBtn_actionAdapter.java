/*
 * Hands every action event to refreshBtn_actionPerformed on the AlarmOutputList_Screen held since
 * construction, passing the event object through as received.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.ActionEvent;

class AlarmOutputList_Screen_refreshBtn_actionAdapter implements java.awt.event.ActionListener {
	private AlarmOutputList_Screen adaptee;

	AlarmOutputList_Screen_refreshBtn_actionAdapter(AlarmOutputList_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.refreshBtn_actionPerformed(e);

	}
}
