/*
 * Relays only focus-gained events to the screen's jTable1_focusGained; focus-lost events hit
 * FocusAdapter's empty default and nothing happens for them.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.FocusEvent;

class DHCPOption82_Screen_jTable1_focusAdapter extends java.awt.event.FocusAdapter {  
	private DHCPOption82_Screen adaptee;
	DHCPOption82_Screen_jTable1_focusAdapter(DHCPOption82_Screen adaptee)
	{
		
		this.adaptee=adaptee;
	}
	public void focusGained(FocusEvent e) {
		adaptee.jTable1_focusGained(e);
	}
}
