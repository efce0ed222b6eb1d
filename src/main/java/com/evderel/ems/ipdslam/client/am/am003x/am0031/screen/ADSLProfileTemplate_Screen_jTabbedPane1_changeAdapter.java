/*
 * Forwards each tab-change event from the component it listens to into
 * ADSLProfileTemplate_Screen.jTabbedPane1_stateChanged, passing the event unchanged to the screen
 * fixed at construction.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class ADSLProfileTemplate_Screen_jTabbedPane1_changeAdapter
		implements
			ChangeListener {
	private ADSLProfileTemplate_Screen adaptee;
	ADSLProfileTemplate_Screen_jTabbedPane1_changeAdapter(ADSLProfileTemplate_Screen adaptee) {
		this.adaptee = adaptee;
	}
	public void stateChanged(ChangeEvent e) {
		adaptee.jTabbedPane1_stateChanged(e);

	}

}
