/*
 * Forwards every action event to addBtn_actionPerformed on the ADSLProfileTemplate_Screen given to
 * its constructor. It adds no filtering or state of its own.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ADSLProfileTemplate_Screen_addBtn_actionAdapter implements ActionListener {
	private ADSLProfileTemplate_Screen adaptee;

	ADSLProfileTemplate_Screen_addBtn_actionAdapter(ADSLProfileTemplate_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.addBtn_actionPerformed(e);
	}
}
