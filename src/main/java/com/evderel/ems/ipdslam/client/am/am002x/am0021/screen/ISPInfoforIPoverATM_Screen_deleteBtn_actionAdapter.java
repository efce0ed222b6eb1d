/*
 * Forwards every action event to deleteBtn_actionPerformed on the ISPInfoforIPoverATM_Screen
 * supplied at construction, so the delete handling itself lives in that screen class.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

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
