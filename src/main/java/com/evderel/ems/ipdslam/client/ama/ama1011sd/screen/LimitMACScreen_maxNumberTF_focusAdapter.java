/*
 * Passes focus-lost events from the limit field to the screen, which clamps the value to the
 * allowed range.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class LimitMACScreen_maxNumberTF_focusAdapter extends FocusAdapter {
	private LimitMACScreen adaptee;

	LimitMACScreen_maxNumberTF_focusAdapter(LimitMACScreen adaptee) {
		this.adaptee = adaptee;
	}

	public void focusLost(FocusEvent e) {
		adaptee.maxNumberTF_focusLost(e);
	}
}
