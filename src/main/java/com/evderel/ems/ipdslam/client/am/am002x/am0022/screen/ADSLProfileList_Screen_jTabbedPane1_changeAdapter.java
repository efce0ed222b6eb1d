/*
 * Passes every change event it receives, unchanged, to jTabbedPane1_stateChanged on the
 * ADSLProfileList_Screen given to its constructor, and keeps no other state.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class ADSLProfileList_Screen_jTabbedPane1_changeAdapter implements ChangeListener {
	private ADSLProfileList_Screen adaptee;
	
	ADSLProfileList_Screen_jTabbedPane1_changeAdapter(ADSLProfileList_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void stateChanged(ChangeEvent e) {
		adaptee.jTabbedPane1_stateChanged(e);
	}
}
