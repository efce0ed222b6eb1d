/*
 * Forwards each cancel button action event on the template screen to that screen's handler,
 * keeping no state.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AlarmDefinitionTemplate_Screen_cancelBtn_actionAdapter implements ActionListener{
	private AlarmDefinitionTemplate_Screen adaptee;

	/**
	 * Targets the template screen rather than the list screen, even though the button names match.
	 */
	AlarmDefinitionTemplate_Screen_cancelBtn_actionAdapter(
			AlarmDefinitionTemplate_Screen adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.cancelBtn_actionPerformed(e);		
	}
}
