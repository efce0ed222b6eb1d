/*
 * Forwards each action event from the jComboBox3 control to the list screen's matching handler,
 * unchanged.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AlarmDefinitionList_Screen_jComboBox3_actionAdapter implements ActionListener{
	private AlarmDefinitionList_Screen adaptee;

	AlarmDefinitionList_Screen_jComboBox3_actionAdapter(
			AlarmDefinitionList_Screen adaptee) {
		this.adaptee = adaptee;
	}
	/**
	 * Each fired action is relayed as is; nothing here filters or deduplicates repeated
	 * selections.
	 */
	public void actionPerformed(ActionEvent e) {
		adaptee.jComboBox3_actionPerformed(e);		
	}
}
