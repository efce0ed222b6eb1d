/*
 * Routes each ActionEvent unchanged to AlarmDefinitionTemplate_Screen.jComboBox3_actionPerformed
 * and keeps no state besides the screen reference given to the constructor.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.ActionEvent;

class AlarmDefinitionTemplate_Screen_jComboBox3_actionAdapter implements java.awt.event.ActionListener {
	private AlarmDefinitionTemplate_Screen adaptee;

	AlarmDefinitionTemplate_Screen_jComboBox3_actionAdapter(AlarmDefinitionTemplate_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.jComboBox3_actionPerformed(e);
	}
}
