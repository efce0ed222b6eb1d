/*
 * Forwards each change event to the template screen's jTabbedPane1_stateChanged, keeping only the
 * screen reference given at construction.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/** ADSL Profile 模板页签切换时予以响应的监听器*/
class ADSLProfileTemplate_Screen_jTabbedPane1_changeAdapter
		implements ChangeListener {
	private ADSLProfileTemplate_Screen adaptee;

	ADSLProfileTemplate_Screen_jTabbedPane1_changeAdapter(
			ADSLProfileTemplate_Screen adaptee) {
		this.adaptee = adaptee;
	}

	/**
	 * The event passes through unchanged; a null screen would throw NullPointerException on the
	 * first change.
	 */
	public void stateChanged(ChangeEvent e) {
		adaptee.jTabbedPane1_stateChanged(e);
	}
}
