/*
 * Forwards each action event, unchanged, to exportBtn_actionPerformed on the
 * AlarmOutputList_Screen given at construction; it holds only that reference.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.ActionEvent;

class AlarmOutputList_Screen_exportBtn_actionAdapter implements java.awt.event.ActionListener {
	private AlarmOutputList_Screen adaptee;

	AlarmOutputList_Screen_exportBtn_actionAdapter(AlarmOutputList_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.exportBtn_actionPerformed(e);

	}
}
