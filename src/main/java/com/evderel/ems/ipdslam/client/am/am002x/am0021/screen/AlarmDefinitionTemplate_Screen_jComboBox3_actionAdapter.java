/*
 * Forwards each action event from the template screen's jComboBox3 control to its matching
 * handler, unchanged.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AlarmDefinitionTemplate_Screen_jComboBox3_actionAdapter implements ActionListener{
	private AlarmDefinitionTemplate_Screen adaptee;

	AlarmDefinitionTemplate_Screen_jComboBox3_actionAdapter(
			AlarmDefinitionTemplate_Screen adaptee) {
		this.adaptee = adaptee;
	}
	/**
	 * Each fired action is relayed as is, so the handler sees every selection event.
	 */
	public void actionPerformed(ActionEvent e) {
		adaptee.jComboBox3_actionPerformed(e);		
	}
}
