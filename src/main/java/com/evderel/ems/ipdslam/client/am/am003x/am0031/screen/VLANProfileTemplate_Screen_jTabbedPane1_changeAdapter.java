/*
 * Passes each ChangeEvent it receives straight to the template screen's jTabbedPane1_stateChanged,
 * leaving every reaction to the state change to that screen method.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class VLANProfileTemplate_Screen_jTabbedPane1_changeAdapter implements ChangeListener {
	private VLANProfileTemplate_Screen adaptee;

	VLANProfileTemplate_Screen_jTabbedPane1_changeAdapter(
	    VLANProfileTemplate_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void stateChanged(ChangeEvent e) {
		adaptee.jTabbedPane1_stateChanged(e);
	}
}
