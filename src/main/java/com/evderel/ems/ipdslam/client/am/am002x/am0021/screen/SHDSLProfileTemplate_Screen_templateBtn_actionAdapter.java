/*
 * Relays each action event, unchanged, to the template screen's templateBtn_actionPerformed
 * handler; the screen reference is fixed at construction and must be non-null.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SHDSLProfileTemplate_Screen_templateBtn_actionAdapter implements ActionListener {
	private SHDSLProfileTemplate_Screen adaptee;

	SHDSLProfileTemplate_Screen_templateBtn_actionAdapter(SHDSLProfileTemplate_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.templateBtn_actionPerformed(e);
	}
}
