/*
 * Lets the secured hosts screen receive action events through a listener object, so every action
 * fired at the registered component calls refreshBtn_actionPerformed with the same event.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SecuredHosts_Screen_refreshBtn_actionAdapter implements ActionListener {
	private SecuredHosts_Screen adaptee;

	SecuredHosts_Screen_refreshBtn_actionAdapter(SecuredHosts_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.refreshBtn_actionPerformed(e);
	}
}
