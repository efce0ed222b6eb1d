/*
 * Delegates every ActionEvent unchanged to
 * AlarmDefinitionTemplate_Screen.dlmodelBtn_actionPerformed. The adapter stores just the screen
 * reference and contains no handling logic.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.ActionEvent;

class AlarmDefinitionTemplate_Screen_dlmodelBtn_actionAdapter implements java.awt.event.ActionListener {
	private AlarmDefinitionTemplate_Screen adaptee;

	AlarmDefinitionTemplate_Screen_dlmodelBtn_actionAdapter(AlarmDefinitionTemplate_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.dlmodelBtn_actionPerformed(e);
	}
}
