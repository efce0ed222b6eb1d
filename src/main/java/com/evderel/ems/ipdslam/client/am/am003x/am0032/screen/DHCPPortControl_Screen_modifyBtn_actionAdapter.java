/*
 * Forwards every ActionEvent this listener receives, unchanged, to modifyBtn_actionPerformed on
 * the DHCPPortControl_Screen given at construction, so the screen holds all handling logic.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;

class DHCPPortControl_Screen_modifyBtn_actionAdapter implements java.awt.event.ActionListener{
	private DHCPPortControl_Screen adaptee;
	DHCPPortControl_Screen_modifyBtn_actionAdapter(DHCPPortControl_Screen adaptee)
	{
		this.adaptee=adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.modifyBtn_actionPerformed(e);
	}
}
