/*
 * Forwards each action event it receives, unchanged, to changeBtn_actionPerformed on the
 * SecuredHosts_Screen handed to the constructor, adding no logic of its own.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SecuredHosts_Screen_changeBtn_actionAdapter implements ActionListener {
	private SecuredHosts_Screen adaptee;

	SecuredHosts_Screen_changeBtn_actionAdapter(SecuredHosts_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.changeBtn_actionPerformed(e);
	}
}
