/*
 * Sends each ActionEvent to AlarmDefinitionTemplate_Screen.exportBtn_actionPerformed without
 * filtering it, so the template screen decides all handling.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.ActionEvent;

class AlarmDefinitionTemplate_Screen_exportBtn_actionAdapter implements java.awt.event.ActionListener {
	private AlarmDefinitionTemplate_Screen adaptee;

	AlarmDefinitionTemplate_Screen_exportBtn_actionAdapter(AlarmDefinitionTemplate_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.exportBtn_actionPerformed(e);
	}
}
