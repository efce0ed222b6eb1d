/*
 * Routes each ActionEvent unchanged to AlarmDefinitionList_Screen.jComboBox3_actionPerformed. The
 * single stored screen reference is the adapter's whole state and is never reassigned.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.ActionEvent;

class AlarmDefinitionList_Screen_jComboBox3_actionAdapter implements java.awt.event.ActionListener {
	private AlarmDefinitionList_Screen adaptee;

	AlarmDefinitionList_Screen_jComboBox3_actionAdapter(AlarmDefinitionList_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.jComboBox3_actionPerformed(e);
	}
}
