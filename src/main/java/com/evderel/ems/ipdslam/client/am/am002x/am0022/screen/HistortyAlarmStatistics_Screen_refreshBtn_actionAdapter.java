/*
 * Action listener that hands each action event unchanged to refreshBtn_actionPerformed of the
 * HistortyAlarmStatistics_Screen given at construction, so the screen itself holds the refresh
 * logic.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class HistortyAlarmStatistics_Screen_refreshBtn_actionAdapter implements
		ActionListener {
	HistortyAlarmStatistics_Screen adaptee;

	HistortyAlarmStatistics_Screen_refreshBtn_actionAdapter(
			HistortyAlarmStatistics_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
		adaptee.refreshBtn_actionPerformed(e);
	}
}
