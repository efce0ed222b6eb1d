/*
 * Forwards each action event it receives to refreshBtn_actionPerformed on the
 * ADSLProfileTemplate_Screen given to its constructor, so that screen handles the event.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.ActionEvent;

class ADSLProfileTemplate_Screen_refreshBtn_actionAdapter implements
		java.awt.event.ActionListener {
	private ADSLProfileTemplate_Screen adaptee;

	ADSLProfileTemplate_Screen_refreshBtn_actionAdapter(
			ADSLProfileTemplate_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.refreshBtn_actionPerformed(e);
	}
}
