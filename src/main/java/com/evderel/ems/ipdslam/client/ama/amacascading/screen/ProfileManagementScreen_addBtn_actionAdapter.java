/*
 * Action listener that forwards each ActionEvent it receives to addBtn_actionPerformed on the
 * ProfileManagementScreen given to its constructor.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ProfileManagementScreen_addBtn_actionAdapter implements ActionListener {

	private ProfileManagementScreen adaptee;

	ProfileManagementScreen_addBtn_actionAdapter(
			ProfileManagementScreen adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.addBtn_actionPerformed(e);
	}
}
