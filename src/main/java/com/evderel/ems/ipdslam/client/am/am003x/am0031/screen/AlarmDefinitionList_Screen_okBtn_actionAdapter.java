/*
 * Delegates each ActionEvent to AlarmDefinitionList_Screen.okBtn_actionPerformed, and the screen
 * reference set at construction is its only field.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.ActionEvent;

class AlarmDefinitionList_Screen_okBtn_actionAdapter implements java.awt.event.ActionListener {
	private AlarmDefinitionList_Screen adaptee;

	AlarmDefinitionList_Screen_okBtn_actionAdapter(AlarmDefinitionList_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.okBtn_actionPerformed(e);
	}
}
