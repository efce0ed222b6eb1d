/*
 * Passes every action event from the registered component to modifyBtn_actionPerformed on the
 * secured hosts screen, keeping the original event object.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SecuredHosts_Screen_modifyBtn_actionAdapter implements ActionListener {
	private SecuredHosts_Screen adaptee;

	SecuredHosts_Screen_modifyBtn_actionAdapter(SecuredHosts_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.modifyBtn_actionPerformed(e);
	}
}
