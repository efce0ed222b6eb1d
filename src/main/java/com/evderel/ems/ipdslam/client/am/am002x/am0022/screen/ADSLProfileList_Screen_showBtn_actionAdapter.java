/*
 * Forwards each action event unchanged to showBtn_actionPerformed on the ADSLProfileList_Screen it
 * was built with, and keeps no state besides that reference.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ADSLProfileList_Screen_showBtn_actionAdapter implements ActionListener {
	private ADSLProfileList_Screen adaptee;

	ADSLProfileList_Screen_showBtn_actionAdapter(ADSLProfileList_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.showBtn_actionPerformed(e);
	}
}
