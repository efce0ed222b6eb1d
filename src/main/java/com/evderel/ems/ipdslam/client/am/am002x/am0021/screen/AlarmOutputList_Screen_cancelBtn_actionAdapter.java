/*
 * Passes each ActionEvent unchanged to the cancelBtn_actionPerformed method of the
 * AlarmOutputList_Screen given at construction.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AlarmOutputList_Screen_cancelBtn_actionAdapter implements ActionListener {
	private AlarmOutputList_Screen adaptee;
	AlarmOutputList_Screen_cancelBtn_actionAdapter(AlarmOutputList_Screen adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		// A null adaptee would throw NullPointerException here.
		adaptee.cancelBtn_actionPerformed(e);
	}
}
