/*
 * Passes every ActionEvent it receives, unchanged, to addBtn_actionPerformed on the
 * NEUserAccount_Screen given at construction, keeping the handling logic in that screen.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class NEUserAccount_Screen_addBtn_actionAdapter implements ActionListener {
	private NEUserAccount_Screen adaptee;

	NEUserAccount_Screen_addBtn_actionAdapter(NEUserAccount_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.addBtn_actionPerformed(e);
	}
}
