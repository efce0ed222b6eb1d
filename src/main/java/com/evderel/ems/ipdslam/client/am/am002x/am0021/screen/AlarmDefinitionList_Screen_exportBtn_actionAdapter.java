/*
 * Relays each export button action event to the list screen's handler, adding no logic of its own.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AlarmDefinitionList_Screen_exportBtn_actionAdapter implements ActionListener{
	private AlarmDefinitionList_Screen adaptee;

	AlarmDefinitionList_Screen_exportBtn_actionAdapter(
			AlarmDefinitionList_Screen adaptee) {
		this.adaptee = adaptee;
	}
	/**
	 * Runs on whatever thread delivers the event, normally the Swing event dispatch thread.
	 */
	public void actionPerformed(ActionEvent e) {
		adaptee.exportBtn_actionPerformed(e);		
	}
}
