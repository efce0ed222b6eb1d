/*
 * Hands each action event from the component it is registered on to
 * ADSLProfileTemplate_Screen.deleteBtn_actionPerformed, keeping no state beyond the screen given
 * to the constructor.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ADSLProfileTemplate_Screen_deleteBtn_actionAdapter implements ActionListener {
	private ADSLProfileTemplate_Screen adaptee;
	ADSLProfileTemplate_Screen_deleteBtn_actionAdapter(ADSLProfileTemplate_Screen adaptee) {
		this.adaptee = adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.deleteBtn_actionPerformed(e);
	}
}
