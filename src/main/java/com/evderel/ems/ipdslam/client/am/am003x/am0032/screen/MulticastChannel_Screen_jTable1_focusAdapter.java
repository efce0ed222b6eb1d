/*
 * Overrides only focusGained and forwards each focus-gained event to jTable1_focusGained on the
 * given MulticastChannel_Screen. Focus-lost events keep FocusAdapter's empty default.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class MulticastChannel_Screen_jTable1_focusAdapter extends FocusAdapter {
	private MulticastChannel_Screen adaptee;

	MulticastChannel_Screen_jTable1_focusAdapter(MulticastChannel_Screen adaptee) {
		this.adaptee = adaptee;
	}

	@Override
	public void focusGained(FocusEvent e) {
		adaptee.jTable1_focusGained(e);
	}
}
