/*
 * Hands every action event straight to refreshBtn_actionPerformed on the
 * AlarmDefinitionTemplate_Screen supplied to the constructor, passing the event object through as
 * received.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.ActionEvent;

class AlarmDefinitionTemplate_Screen_refreshBtn_actionAdapter implements java.awt.event.ActionListener {
	/**
	 * Set once by the constructor and never reassigned, so if it is null every event throws a
	 * NullPointerException.
	 */
	private AlarmDefinitionTemplate_Screen adaptee;

	AlarmDefinitionTemplate_Screen_refreshBtn_actionAdapter(AlarmDefinitionTemplate_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.refreshBtn_actionPerformed(e);

	}
}
