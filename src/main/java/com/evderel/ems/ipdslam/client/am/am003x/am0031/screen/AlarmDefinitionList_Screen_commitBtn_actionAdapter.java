/*
 * Hands each ActionEvent, unchanged, to AlarmDefinitionList_Screen.commitBtn_actionPerformed. A
 * null screen passed to the constructor shows up as a NullPointerException only when an event
 * arrives.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.ActionEvent;

class AlarmDefinitionList_Screen_commitBtn_actionAdapter implements java.awt.event.ActionListener {
	private AlarmDefinitionList_Screen adaptee;

	AlarmDefinitionList_Screen_commitBtn_actionAdapter(AlarmDefinitionList_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.commitBtn_actionPerformed(e);
	}
}
