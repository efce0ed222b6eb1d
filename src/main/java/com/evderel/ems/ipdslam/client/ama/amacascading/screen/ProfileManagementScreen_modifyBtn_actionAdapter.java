/*
 * Action listener that forwards each ActionEvent it receives to modifyBtn_actionPerformed on the
 * ProfileManagementScreen given to its constructor.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ProfileManagementScreen_modifyBtn_actionAdapter implements
		ActionListener {
	private ProfileManagementScreen adaptee;

	ProfileManagementScreen_modifyBtn_actionAdapter(
			ProfileManagementScreen adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.modifyBtn_actionPerformed(e);
	}
}
