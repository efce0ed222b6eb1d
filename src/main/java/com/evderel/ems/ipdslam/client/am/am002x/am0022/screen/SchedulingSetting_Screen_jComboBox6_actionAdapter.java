/*
 * Turns each action event from the component it is attached to into a call to
 * jComboBox6_actionPerformed on the scheduling screen, passing the event unchanged.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SchedulingSetting_Screen_jComboBox6_actionAdapter implements
		ActionListener {
	private SchedulingSetting_Screen adaptee;

	SchedulingSetting_Screen_jComboBox6_actionAdapter(SchedulingSetting_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.jComboBox6_actionPerformed(e);
	}
}
