/*
 * Forwards each action event it receives, unchanged, to deleteBtn_actionPerformed on the
 * ISPInfoforIPoverATM_Screen given at construction, which holds all of the handling.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ISPInfoforIPoverATM_Screen_deleteBtn_actionAdapter implements ActionListener {
	private ISPInfoforIPoverATM_Screen adaptee;

	ISPInfoforIPoverATM_Screen_deleteBtn_actionAdapter(ISPInfoforIPoverATM_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.deleteBtn_actionPerformed(e);
	}
}
