/*
 * Relays each export button action event to the template screen's handler, holding only the screen
 * reference.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AlarmDefinitionTemplate_Screen_exportBtn_actionAdapter implements ActionListener{
	private AlarmDefinitionTemplate_Screen adaptee;

	/**
	 * The screen must be non-null before the first click, since every action dereferences it.
	 */
	AlarmDefinitionTemplate_Screen_exportBtn_actionAdapter(
			AlarmDefinitionTemplate_Screen adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.exportBtn_actionPerformed(e);		
	}
}
