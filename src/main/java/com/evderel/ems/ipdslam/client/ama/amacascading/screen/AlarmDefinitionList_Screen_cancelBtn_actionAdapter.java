/*
 * Forwards each ActionEvent to cancelBtn_actionPerformed on the AlarmDefinitionList_Screen passed
 * to the constructor; the private reference is set there and never reassigned.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AlarmDefinitionList_Screen_cancelBtn_actionAdapter implements ActionListener {
	private AlarmDefinitionList_Screen adaptee;


	AlarmDefinitionList_Screen_cancelBtn_actionAdapter(AlarmDefinitionList_Screen adaptee) {
	  this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
	  adaptee.cancelBtn_actionPerformed(e);
	}
}
