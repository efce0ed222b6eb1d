/*
 * Enables jButton1 of the template screen's profilePanel3 whenever the component this listener is
 * attached to gains focus.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class ADSLProfileTemplate_Screen_profilePanel3Table_focusGainedAdapter extends FocusAdapter {
	ADSLProfileTemplate_Screen_profilePanel3Table_focusGainedAdapter( final ADSLProfileTemplate_Screen screen ) {
		this.screen = screen;
	}

	public void focusGained( final FocusEvent e ) {
		// Focus loss is not handled, so the button stays enabled.
		this.screen.profilePanel3.jButton1.setEnabled(true);
	}

	private final ADSLProfileTemplate_Screen screen;
}
