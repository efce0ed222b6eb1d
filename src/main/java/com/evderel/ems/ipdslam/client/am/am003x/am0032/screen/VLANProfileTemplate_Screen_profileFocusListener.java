/*
 * Enables jButton1 on the template screen's profilePanel3 each time the component it listens to
 * gains focus; losing focus leaves the button unchanged.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class VLANProfileTemplate_Screen_profileFocusListener extends FocusAdapter{
	final private VLANProfileTemplate_Screen screen;
	
	VLANProfileTemplate_Screen_profileFocusListener(VLANProfileTemplate_Screen screen){
		this.screen = screen;
	}
	
	@Override
	public void focusGained(FocusEvent e){
		// profilePanel3 and its jButton1 must already exist when focus first arrives, since they
		// are read through the screen on every event.
		screen.profilePanel3.jButton1.setEnabled(true);
	}
}
