/*
 * Forwards every action event to modifyBtn_actionPerformed on the AlarmOutputList_Screen supplied
 * to the constructor, with the event passed through untouched.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.ActionEvent;

class AlarmOutputList_Screen_modifyBtn_actionAdapter implements java.awt.event.ActionListener {
	private AlarmOutputList_Screen adaptee;

	AlarmOutputList_Screen_modifyBtn_actionAdapter(AlarmOutputList_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.modifyBtn_actionPerformed(e);

	}
}
