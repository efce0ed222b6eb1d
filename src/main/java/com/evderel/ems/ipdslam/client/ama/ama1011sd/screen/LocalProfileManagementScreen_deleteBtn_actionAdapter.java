/*
 * Action listener that passes each action event of the delete button to
 * LocalProfileManagementScreen.deleteBtn_actionPerformed; the screen decides what the action does.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class LocalProfileManagementScreen_deleteBtn_actionAdapter implements
		ActionListener {
	private LocalProfileManagementScreen adaptee;

	LocalProfileManagementScreen_deleteBtn_actionAdapter(
			LocalProfileManagementScreen adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.deleteBtn_actionPerformed(e);
	}
}
