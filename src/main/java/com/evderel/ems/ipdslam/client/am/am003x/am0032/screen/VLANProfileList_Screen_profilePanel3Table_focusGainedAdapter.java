/*
 * Focus listener that enables profilePanel3.jButton1 on the owning screen each time the watched
 * component gains focus; losing focus changes nothing.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class VLANProfileList_Screen_profilePanel3Table_focusGainedAdapter extends FocusAdapter {
	private final VLANProfileList_Screen screen;

	VLANProfileList_Screen_profilePanel3Table_focusGainedAdapter(VLANProfileList_Screen screen) {
		this.screen = screen;
	}

	public void focusGained(FocusEvent e) {
        screen.profilePanel3.jButton1.setEnabled(true);
	}
}
