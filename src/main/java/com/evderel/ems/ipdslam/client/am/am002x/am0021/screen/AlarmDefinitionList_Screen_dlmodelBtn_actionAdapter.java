/*
 * Passes each action event of the dlmodel button straight to the list screen, unchanged and with
 * no filtering.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AlarmDefinitionList_Screen_dlmodelBtn_actionAdapter implements ActionListener{
	private AlarmDefinitionList_Screen adaptee;

	AlarmDefinitionList_Screen_dlmodelBtn_actionAdapter(
			AlarmDefinitionList_Screen adaptee) {
		// The screen must be non-null before the first event, since every action call dereferences
		// it.
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.dlmodelBtn_actionPerformed(e);		
	}
}
