/*
 * Action listener registered on the Add button in FilterMapping_Screen.jbInit; it relays each
 * event to addBtn_actionPerformed, which refills and opens the dialog.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FilterMapping_Screen_addBtn_actionAdapter implements ActionListener {
	private FilterMapping_Screen adaptee;

	FilterMapping_Screen_addBtn_actionAdapter(FilterMapping_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.addBtn_actionPerformed(e);
	}
}
