/*
 * Forwards each action event from the cancel button to the list screen's handler, passing the
 * event through unchanged.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AlarmDefinitionList_Screen_cancelBtn_actionAdapter implements ActionListener{
	private AlarmDefinitionList_Screen adaptee;

	AlarmDefinitionList_Screen_cancelBtn_actionAdapter(
			AlarmDefinitionList_Screen adaptee) {
		// The screen must be non-null before any event arrives, since every call dereferences it.
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.cancelBtn_actionPerformed(e);		
	}
}
