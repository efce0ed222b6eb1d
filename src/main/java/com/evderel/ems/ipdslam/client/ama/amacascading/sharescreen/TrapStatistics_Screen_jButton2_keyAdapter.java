/*
 * Relays key presses on the second trap statistics button to
 * TrapStatisticsScreen.jButton2_keyPressed; the constructor sets the screen once.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class TrapStatistics_Screen_jButton2_keyAdapter extends KeyAdapter
{
	TrapStatistics_Screen_jButton2_keyAdapter(TrapStatisticsScreen adaptee)
	{
		this.adaptee = adaptee;
	}    

	public void keyPressed(KeyEvent e) {
		adaptee.jButton2_keyPressed(e);
	}

	private TrapStatisticsScreen adaptee;
}
