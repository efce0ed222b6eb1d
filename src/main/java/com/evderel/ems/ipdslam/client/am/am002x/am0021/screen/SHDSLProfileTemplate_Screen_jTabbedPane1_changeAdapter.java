/*
 * Relays each ChangeEvent from whatever source it is registered on to the template screen's
 * jTabbedPane1_stateChanged handler, unchanged, keeping no state besides the screen reference.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class SHDSLProfileTemplate_Screen_jTabbedPane1_changeAdapter implements ChangeListener {
	private SHDSLProfileTemplate_Screen adaptee;

	SHDSLProfileTemplate_Screen_jTabbedPane1_changeAdapter(SHDSLProfileTemplate_Screen adaptee) {
		this.adaptee = adaptee;
	}

	@Override
	public void stateChanged(ChangeEvent e) {
		adaptee.jTabbedPane1_stateChanged(e);
	}
}
