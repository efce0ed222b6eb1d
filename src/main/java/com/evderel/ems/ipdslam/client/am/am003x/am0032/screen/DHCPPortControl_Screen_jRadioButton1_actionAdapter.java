/*
 * Forwards every ActionEvent this listener receives, unchanged, to jRadioButton1_actionPerformed
 * on the DHCPPortControl_Screen given at construction, so the screen holds all handling logic.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;

class DHCPPortControl_Screen_jRadioButton1_actionAdapter implements java.awt.event.ActionListener {
	private DHCPPortControl_Screen adaptee;
	DHCPPortControl_Screen_jRadioButton1_actionAdapter(DHCPPortControl_Screen adaptee)
	{
		this.adaptee=adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.jRadioButton1_actionPerformed(e);
	}

}
