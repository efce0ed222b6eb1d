/*
 * Relays action events from the refresh button to the owning screen's handler method.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class HistortyAlarmStatistics_Screen_refreshBtn_actionAdapter
		implements ActionListener {
	HistortyAlarmStatistics_Screen adaptee;

	HistortyAlarmStatistics_Screen_refreshBtn_actionAdapter(
			HistortyAlarmStatistics_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		// Passes the same event object straight on, doing no work of its own.
		adaptee.refreshBtn_actionPerformed(e);
	}
}
