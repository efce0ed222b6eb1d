/*
 * Routes each ActionEvent to AlarmDefinitionTemplate_Screen.jComboBox2_actionPerformed. Its one
 * field is the screen reference supplied at construction, which it never reassigns.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.ActionEvent;

class AlarmDefinitionTemplate_Screen_jComboBox2_actionAdapter implements java.awt.event.ActionListener {
	private AlarmDefinitionTemplate_Screen adaptee;

	AlarmDefinitionTemplate_Screen_jComboBox2_actionAdapter(AlarmDefinitionTemplate_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.jComboBox2_actionPerformed(e);
	}
}
