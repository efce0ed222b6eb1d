/*
 * Forwards every ActionEvent this listener receives, unchanged, to portCb_actionPerformed on the
 * DHCPPortControl_Screen given at construction, keeping all handling in the screen.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;

class DHCPPortControl_Screen_portCb_actionAdapter implements java.awt.event.ActionListener {
	DHCPPortControl_Screen adaptee;
	DHCPPortControl_Screen_portCb_actionAdapter(DHCPPortControl_Screen adaptee)
	{
		this.adaptee=adaptee;
	}
	public void actionPerformed(ActionEvent e) {
		adaptee.portCb_actionPerformed(e);
	}

}
