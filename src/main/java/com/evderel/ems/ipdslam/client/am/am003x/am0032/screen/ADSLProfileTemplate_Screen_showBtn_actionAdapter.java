/*
 * Forwards each action event it receives to showBtn_actionPerformed on the
 * ADSLProfileTemplate_Screen given to its constructor, adding no logic of its own.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ADSLProfileTemplate_Screen_showBtn_actionAdapter implements ActionListener{
	private ADSLProfileTemplate_Screen adaptee;
	ADSLProfileTemplate_Screen_showBtn_actionAdapter(ADSLProfileTemplate_Screen adaptee) {
		this.adaptee=adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.showBtn_actionPerformed(e);
	}
}
