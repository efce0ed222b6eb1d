/*
 * Action listener for FilterMapping_Screen's Delete button; each event goes to
 * deleteBtn_actionPerformed, which asks for confirmation before sending the delete request.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FilterMapping_Screen_deleteBtn_actionAdapter implements ActionListener {
	private FilterMapping_Screen adaptee;

	FilterMapping_Screen_deleteBtn_actionAdapter(FilterMapping_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.deleteBtn_actionPerformed(e);
	}
}
