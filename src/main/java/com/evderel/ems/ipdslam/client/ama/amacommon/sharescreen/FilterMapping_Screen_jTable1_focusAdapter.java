/*
 * Focus listener on the mapping table; only focus-gained events reach jTable1_focusGained, which
 * re-enables Delete when a row is selected.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class FilterMapping_Screen_jTable1_focusAdapter extends FocusAdapter {
	private FilterMapping_Screen adaptee;

	FilterMapping_Screen_jTable1_focusAdapter(FilterMapping_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void focusGained(FocusEvent e) {
		adaptee.jTable1_focusGained(e);
	}
}
