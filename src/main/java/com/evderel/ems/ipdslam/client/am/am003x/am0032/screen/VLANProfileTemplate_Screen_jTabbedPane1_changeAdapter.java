/*
 * Passes change events from jTabbedPane1 to the template screen's jTabbedPane1_stateChanged
 * method, which then runs each time the pane reports a state change such as a new tab.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class VLANProfileTemplate_Screen_jTabbedPane1_changeAdapter implements
        ChangeListener {
	private VLANProfileTemplate_Screen adaptee;
	VLANProfileTemplate_Screen_jTabbedPane1_changeAdapter(VLANProfileTemplate_Screen adaptee) {
		this.adaptee = adaptee;
	}
	public void stateChanged(ChangeEvent e) {
		adaptee.jTabbedPane1_stateChanged(e);
	}
}
