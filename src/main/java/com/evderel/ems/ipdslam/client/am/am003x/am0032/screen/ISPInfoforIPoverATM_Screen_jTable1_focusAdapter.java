/*
 * Passes only focus-gained events on to the screen's jTable1_focusGained; focus loss falls to
 * FocusAdapter's empty default and is ignored entirely.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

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
