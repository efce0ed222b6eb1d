/*
 * Forwards every action event unchanged to commitBtn_actionPerformed on the AlarmOutputList_Screen
 * passed to the constructor, with no state besides that reference.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.ActionEvent;

class AlarmOutputList_Screen_commitBtn_actionAdapter implements java.awt.event.ActionListener {
	private AlarmOutputList_Screen adaptee;

	AlarmOutputList_Screen_commitBtn_actionAdapter(AlarmOutputList_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.commitBtn_actionPerformed(e);

	}
}
