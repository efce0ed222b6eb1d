/*
 * Forwards both focus transitions to AlarmDefinitionTemplate_Screen, with focusGained going to
 * jTable1_focusGained and focusLost going to jTable1_focusLost. Each call receives the original
 * event, and the adapter stores nothing else.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.FocusEvent;

class AlarmDefinitionTemplate_Screen_jTable1_focusAdapter extends java.awt.event.FocusAdapter {
	private AlarmDefinitionTemplate_Screen adaptee;

	AlarmDefinitionTemplate_Screen_jTable1_focusAdapter(AlarmDefinitionTemplate_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void focusGained(FocusEvent e) {
		adaptee.jTable1_focusGained(e);
	}

	public void focusLost(FocusEvent e) {
		adaptee.jTable1_focusLost(e);
	}
}
