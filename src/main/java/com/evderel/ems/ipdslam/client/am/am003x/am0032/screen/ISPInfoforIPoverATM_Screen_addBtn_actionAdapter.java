/*
 * Forwards each action event it receives, unchanged, to addBtn_actionPerformed on the
 * ISPInfoforIPoverATM_Screen given at construction, which holds all the handling.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ISPInfoforIPoverATM_Screen_addBtn_actionAdapter implements ActionListener {
	private ISPInfoforIPoverATM_Screen adaptee;

	ISPInfoforIPoverATM_Screen_addBtn_actionAdapter(ISPInfoforIPoverATM_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.addBtn_actionPerformed(e);
	}
}
