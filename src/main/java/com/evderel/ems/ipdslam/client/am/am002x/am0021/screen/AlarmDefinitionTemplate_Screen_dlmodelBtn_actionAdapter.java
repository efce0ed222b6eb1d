/*
 * Passes each dlmodel button action event straight to the template screen's handler, unchanged.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AlarmDefinitionTemplate_Screen_dlmodelBtn_actionAdapter implements ActionListener{
	private AlarmDefinitionTemplate_Screen adaptee;

	AlarmDefinitionTemplate_Screen_dlmodelBtn_actionAdapter(
			AlarmDefinitionTemplate_Screen adaptee) {
		this.adaptee = adaptee;
	}
	/**
	 * Each action fires exactly one handler call, with the event passed through unchanged.
	 */
	public void actionPerformed(ActionEvent e) {
		adaptee.dlmodelBtn_actionPerformed(e);		
	}
}
