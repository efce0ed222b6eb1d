/*
 * Forwards each action event from the template screen's jComboBox2 control to its matching
 * handler, unchanged.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AlarmDefinitionTemplate_Screen_jComboBox2_actionAdapter implements ActionListener{
	private AlarmDefinitionTemplate_Screen adaptee;

	AlarmDefinitionTemplate_Screen_jComboBox2_actionAdapter(
			AlarmDefinitionTemplate_Screen adaptee) {
		this.adaptee = adaptee;
	}
	/**
	 * Every action the combo box fires is relayed; nothing here filters repeated selections.
	 */
	public void actionPerformed(ActionEvent e) {
		adaptee.jComboBox2_actionPerformed(e);		
	}
}
