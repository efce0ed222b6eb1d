/*
 * Focus listener for ADSLProfileTemplate_Screen that enables jButton1 on the screen's
 * profilePanel3 each time the component it is attached to gains focus.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class ADSLProfileTemplate_Screen_profilePanel3Table_focusGainedAdapter extends FocusAdapter {
	private final ADSLProfileTemplate_Screen screen;

	ADSLProfileTemplate_Screen_profilePanel3Table_focusGainedAdapter(ADSLProfileTemplate_Screen adslprofiletemplate_screen) {
		screen = adslprofiletemplate_screen;
	}

	public void focusGained(FocusEvent focusevent) {
		screen.profilePanel3.jButton1.setEnabled(true);
	}

}
