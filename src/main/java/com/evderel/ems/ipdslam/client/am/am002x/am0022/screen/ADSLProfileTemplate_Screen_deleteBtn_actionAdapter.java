/*
 * Passes each action event unchanged to deleteBtn_actionPerformed on the
 * ADSLProfileTemplate_Screen it holds. A null screen is accepted here and fails only on dispatch.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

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
