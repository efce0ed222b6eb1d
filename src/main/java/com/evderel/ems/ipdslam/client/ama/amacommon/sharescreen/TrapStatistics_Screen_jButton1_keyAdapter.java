/*
 * Relays key presses to TrapStatisticsScreen.jButton1_keyPressed on the stored adaptee. Typed and
 * released keys use KeyAdapter's empty defaults.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class TrapStatistics_Screen_jButton1_keyAdapter extends KeyAdapter
{
	TrapStatistics_Screen_jButton1_keyAdapter(TrapStatisticsScreen adaptee)
	{
		this.adaptee = adaptee;
	}    

	public void keyPressed(KeyEvent e) {
		adaptee.jButton1_keyPressed(e);
	}

	private TrapStatisticsScreen adaptee;
}
