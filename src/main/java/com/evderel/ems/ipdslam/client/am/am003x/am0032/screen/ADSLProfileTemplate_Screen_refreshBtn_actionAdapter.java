/*
 * Adapts ActionListener callbacks to one ADSLProfileTemplate_Screen, passing each event unchanged
 * to its refreshBtn_actionPerformed method.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ADSLProfileTemplate_Screen_refreshBtn_actionAdapter implements ActionListener {
	private ADSLProfileTemplate_Screen adaptee;

	ADSLProfileTemplate_Screen_refreshBtn_actionAdapter(
			ADSLProfileTemplate_Screen adaptee) {
		this.adaptee=adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		// Nothing is filtered here, and an adapter built with a null screen throws
		// NullPointerException on the first event.
		adaptee.refreshBtn_actionPerformed(e);
	}
}
