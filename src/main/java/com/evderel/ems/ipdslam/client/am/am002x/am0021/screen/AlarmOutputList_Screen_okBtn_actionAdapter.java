/*
 * Passes each ActionEvent unchanged to the okBtn_actionPerformed method of the
 * AlarmOutputList_Screen given at construction.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AlarmOutputList_Screen_okBtn_actionAdapter implements ActionListener{
	/**
	 * Set once in the constructor and used on every event.
	 */
	private AlarmOutputList_Screen adaptee;
	AlarmOutputList_Screen_okBtn_actionAdapter(AlarmOutputList_Screen adaptee) {
		this.adaptee = adaptee;
	}
	@Override
	public void actionPerformed(ActionEvent e) {
		adaptee.okBtn_actionPerformed(e);
	}
}
