/*
 * When the component it listens to gains focus, enables jButton1 on the screen's profilePanel3 by
 * reaching into those fields directly.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class ProfilePanel3FocusAdapter extends FocusAdapter {
	
	private final VLANProfileTemplate_Screen screen;

	ProfilePanel3FocusAdapter(VLANProfileTemplate_Screen screen) {
		this.screen = screen;
	}

	public void focusGained(FocusEvent e) {
		screen.profilePanel3.jButton1.setEnabled(true);
	}
}
