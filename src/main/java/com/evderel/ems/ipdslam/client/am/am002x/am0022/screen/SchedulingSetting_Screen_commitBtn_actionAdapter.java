/*
 * Lets the scheduling screen receive action events through a listener object, so every action
 * fired at the registered component calls commitBtn_actionPerformed with the same event.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SchedulingSetting_Screen_commitBtn_actionAdapter implements
		ActionListener {
	private SchedulingSetting_Screen adaptee;

	SchedulingSetting_Screen_commitBtn_actionAdapter(
			SchedulingSetting_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.commitBtn_actionPerformed(e);
	}
}
