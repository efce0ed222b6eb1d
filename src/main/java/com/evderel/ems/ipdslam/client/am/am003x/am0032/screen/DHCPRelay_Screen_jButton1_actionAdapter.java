/*
 * Forwards each action event it receives to jButton1_actionPerformed on the screen passed to its
 * constructor, which does all handling for the event.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DHCPRelay_Screen_jButton1_actionAdapter implements ActionListener {
	private DHCPRelay_Screen adaptee;

	DHCPRelay_Screen_jButton1_actionAdapter(DHCPRelay_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.jButton1_actionPerformed(e);
	}
}
