/*
 * Relays key releases on the refresh button to the owning screen's handler.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class HistortyAlarmStatistics_Screen_refreshBtn_keyAdapter extends KeyAdapter
{
	HistortyAlarmStatistics_Screen adaptee;

	HistortyAlarmStatistics_Screen_refreshBtn_keyAdapter(
	HistortyAlarmStatistics_Screen adaptee)
	{
		this.adaptee = adaptee;
	}

	public void keyReleased(KeyEvent e)
	{
		// Presses and typed keys fall through to KeyAdapter's empty default methods.
		adaptee.refreshBtn_keyReleased(e);
	}
}
