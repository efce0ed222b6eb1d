/*
 * Forwards focus gains to jTable1_focusGained on the stored ISPInfoforIPoverATM_Screen; focus
 * losses reach FocusAdapter's empty inherited default and do nothing.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class ISPInfoforIPoverATM_Screen_jTable1_focusAdapter extends FocusAdapter {
	private ISPInfoforIPoverATM_Screen adaptee;

	ISPInfoforIPoverATM_Screen_jTable1_focusAdapter(ISPInfoforIPoverATM_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void focusGained(FocusEvent e) {
		adaptee.jTable1_focusGained(e);
	}
}
