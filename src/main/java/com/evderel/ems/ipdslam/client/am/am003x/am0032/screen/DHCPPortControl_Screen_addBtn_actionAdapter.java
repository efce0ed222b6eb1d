/*
 * Forwards every ActionEvent this listener receives, unchanged, to addBtn_actionPerformed on the
 * DHCPPortControl_Screen given at construction, keeping all handling in the screen.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;

class DHCPPortControl_Screen_addBtn_actionAdapter implements java.awt.event.ActionListener{
	private DHCPPortControl_Screen adaptee;
	DHCPPortControl_Screen_addBtn_actionAdapter(DHCPPortControl_Screen adaptee)
	{
		this.adaptee=adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.addBtn_actionPerformed(e);
	}
}
