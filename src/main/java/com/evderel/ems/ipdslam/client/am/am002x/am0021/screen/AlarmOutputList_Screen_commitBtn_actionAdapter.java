/*
 * Passes each ActionEvent unchanged to the commitBtn_actionPerformed method of the
 * AlarmOutputList_Screen given at construction.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AlarmOutputList_Screen_commitBtn_actionAdapter implements ActionListener{
	/**
	 * Set once in the constructor and used on every event.
	 */
	private AlarmOutputList_Screen adaptee;
	AlarmOutputList_Screen_commitBtn_actionAdapter(AlarmOutputList_Screen adaptee) {
		this.adaptee = adaptee;
	}
	@Override
	public void actionPerformed(ActionEvent e) {
		adaptee.commitBtn_actionPerformed(e);
	}
}
