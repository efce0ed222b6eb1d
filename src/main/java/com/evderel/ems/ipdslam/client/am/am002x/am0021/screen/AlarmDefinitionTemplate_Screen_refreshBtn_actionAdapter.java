/*
 * Passes each ActionEvent unchanged to the refreshBtn_actionPerformed method of the
 * AlarmDefinitionTemplate_Screen supplied to the constructor.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AlarmDefinitionTemplate_Screen_refreshBtn_actionAdapter implements ActionListener{
	private AlarmDefinitionTemplate_Screen adaptee;
	AlarmDefinitionTemplate_Screen_refreshBtn_actionAdapter(AlarmDefinitionTemplate_Screen adaptee) {
		this.adaptee = adaptee;
	}
	@Override
	public void actionPerformed(ActionEvent e) {
		// A null adaptee would throw NullPointerException here.
		adaptee.refreshBtn_actionPerformed(e);
	}
}
