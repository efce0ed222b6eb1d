/*
 * Passes each ActionEvent unchanged to the refreshBtn_actionPerformed method of the
 * AlarmOutputList_Screen given at construction.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AlarmOutputList_Screen_refreshBtn_actionAdapter implements ActionListener{
	private AlarmOutputList_Screen adaptee;
	AlarmOutputList_Screen_refreshBtn_actionAdapter(AlarmOutputList_Screen adaptee) {
		this.adaptee = adaptee;
	}
	@Override
	public void actionPerformed(ActionEvent e) {
		// A null adaptee would throw NullPointerException here.
		adaptee.refreshBtn_actionPerformed(e);
	}
}
