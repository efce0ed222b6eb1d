/*
 * Relays each change event, unchanged, to jTabbedPane1_stateChanged on the
 * ADSLProfileTemplate_Screen given to its constructor. It adds no logic of its own.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class ADSLProfileTemplate_Screen_jTabbedPane1_changeAdapter implements ChangeListener {
	private ADSLProfileTemplate_Screen adaptee;

	ADSLProfileTemplate_Screen_jTabbedPane1_changeAdapter(
			ADSLProfileTemplate_Screen adaptee) {
		this.adaptee = adaptee;
	}
	public void stateChanged(ChangeEvent e) {
		adaptee.jTabbedPane1_stateChanged(e);
	}
}
