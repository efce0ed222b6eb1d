/*
 * Action listener for FilterMapping_Screen's Refresh button; each event goes to
 * refreshBtn_actionPerformed, which starts a new background query thread.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FilterMapping_Screen_refreshBtn_actionAdapter implements ActionListener {
	private FilterMapping_Screen adaptee;

	FilterMapping_Screen_refreshBtn_actionAdapter(FilterMapping_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.refreshBtn_actionPerformed(e);
	}
}
