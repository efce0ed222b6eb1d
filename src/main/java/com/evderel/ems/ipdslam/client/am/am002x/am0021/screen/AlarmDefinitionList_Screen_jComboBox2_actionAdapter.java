/*
 * Forwards each action event from the jComboBox2 control to the list screen's matching handler,
 * unchanged.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AlarmDefinitionList_Screen_jComboBox2_actionAdapter implements ActionListener{
	private AlarmDefinitionList_Screen adaptee;

	AlarmDefinitionList_Screen_jComboBox2_actionAdapter(
			AlarmDefinitionList_Screen adaptee) {
		this.adaptee = adaptee;
	}
	/**
	 * Every action the combo box fires is passed on; nothing here filters out repeated selections.
	 */
	public void actionPerformed(ActionEvent e) {
		adaptee.jComboBox2_actionPerformed(e);		
	}
}
