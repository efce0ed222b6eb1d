/*
 * Forwards every ActionEvent this listener receives, unchanged, to cancelBtn_actionPerformed on
 * the DHCPOption82_Screen fixed at construction; a null screen fails only when an event arrives.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;

class DHCPOption82_Screen_cancelBtn_actionAdapter implements java.awt.event.ActionListener{
	private DHCPOption82_Screen adaptee;
	DHCPOption82_Screen_cancelBtn_actionAdapter(DHCPOption82_Screen adaptee)
	{
		this.adaptee=adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.cancelBtn_actionPerformed(e);
	}
}
