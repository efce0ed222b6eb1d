/*
 * Forwards every ActionEvent this listener receives, unchanged, to exportBtn_actionPerformed on
 * the DHCPOption82_Screen given at construction, so the screen holds all handling logic.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;

class DHCPOption82_Screen_exportBtn_actionAdapter implements java.awt.event.ActionListener{
	private DHCPOption82_Screen adaptee;
	DHCPOption82_Screen_exportBtn_actionAdapter(DHCPOption82_Screen adaptee)
	{
		this.adaptee=adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.exportBtn_actionPerformed(e);
	}
}
