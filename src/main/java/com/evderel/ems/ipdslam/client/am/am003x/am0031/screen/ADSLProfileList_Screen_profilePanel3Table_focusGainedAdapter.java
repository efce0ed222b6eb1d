/*
 * Enables jButton1 of the screen's profilePanel3 each time the component this listener is attached
 * to gains focus.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class ADSLProfileList_Screen_profilePanel3Table_focusGainedAdapter extends FocusAdapter {

	private final ADSLProfileList_Screen screen;

	ADSLProfileList_Screen_profilePanel3Table_focusGainedAdapter(final ADSLProfileList_Screen screen) {
		super();
		this.screen = screen;
		
	}

	@Override
	public void focusGained(final FocusEvent focusevent) {
		// Only enables it; losing focus does not disable the button again.
		screen.profilePanel3.jButton1.setEnabled(true);

	}

	
}
