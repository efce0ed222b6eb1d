/*
 * Relays action events to exportBtn_actionPerformed on the wrapped user account screen, passing
 * the event unchanged.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NEUserAccount_Screen_exportBtn_actionAdapter implements ActionListener {
	private NEUserAccount_Screen adaptee;

	NEUserAccount_Screen_exportBtn_actionAdapter(NEUserAccount_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.exportBtn_actionPerformed(e);
	}
}
