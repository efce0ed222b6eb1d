/*
 * Relays only completed mouse clicks to the screen's jTable1_mouseClicked; presses, releases,
 * enters and exits keep MouseAdapter's empty defaults and are ignored.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.MouseEvent;

class DHCPPortControl_Screen_jTable1_mouseAdapter extends java.awt.event.MouseAdapter {
	private DHCPPortControl_Screen adaptee;
	DHCPPortControl_Screen_jTable1_mouseAdapter(DHCPPortControl_Screen adaptee)
	{
		this.adaptee=adaptee;
	}
	public void mouseClicked(MouseEvent e) {
		adaptee.jTable1_mouseClicked(e);
	}
}
