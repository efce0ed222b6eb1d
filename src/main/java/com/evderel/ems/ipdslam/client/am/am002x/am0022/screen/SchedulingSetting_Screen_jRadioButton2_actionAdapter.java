/*
 * Connects a component's action events to the scheduling screen by calling
 * jRadioButton2_actionPerformed once per event and passing along the original event object.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SchedulingSetting_Screen_jRadioButton2_actionAdapter implements
		ActionListener {
	private SchedulingSetting_Screen adaptee;

	SchedulingSetting_Screen_jRadioButton2_actionAdapter(SchedulingSetting_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.jRadioButton2_actionPerformed(e);
	}
}
