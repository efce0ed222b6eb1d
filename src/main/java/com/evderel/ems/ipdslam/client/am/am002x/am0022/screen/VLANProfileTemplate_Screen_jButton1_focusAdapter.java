/*
 * On gaining focus, enables jButton1 on the profilePanel3 of the VLANProfileTemplate_Screen given
 * at construction; nothing in this class ever disables it again.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class VLANProfileTemplate_Screen_jButton1_focusAdapter extends FocusAdapter {
	private final VLANProfileTemplate_Screen screen;
	VLANProfileTemplate_Screen_jButton1_focusAdapter(
			final VLANProfileTemplate_Screen screen) {
		super();
		this.screen = screen;
	}
	/**
	 * focusLost keeps FocusAdapter's empty body, so losing focus leaves the button enabled.
	 */
	public void focusGained(FocusEvent e) {
		screen.profilePanel3.jButton1.setEnabled(true);
	}
}
