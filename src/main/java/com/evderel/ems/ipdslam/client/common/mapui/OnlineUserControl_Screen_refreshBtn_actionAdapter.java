/*
 * Forwards Refresh button actions to refreshBtn_actionPerformed, which starts a new background
 * query that reloads the client table.
 */
package com.evderel.ems.ipdslam.client.common.mapui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class OnlineUserControl_Screen_refreshBtn_actionAdapter implements ActionListener {
	private OnlineUserControl_Screen adaptee;

	OnlineUserControl_Screen_refreshBtn_actionAdapter(OnlineUserControl_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.refreshBtn_actionPerformed(e);
	}
}
