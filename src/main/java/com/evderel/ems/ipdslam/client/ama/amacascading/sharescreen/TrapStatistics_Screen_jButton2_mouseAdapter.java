/*
 * Sends mouse clicks on the second trap statistics button to
 * TrapStatisticsScreen.jButton2_mouseClicked; presses, releases and moves are ignored.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class TrapStatistics_Screen_jButton2_mouseAdapter extends MouseAdapter
{
	TrapStatistics_Screen_jButton2_mouseAdapter(TrapStatisticsScreen adaptee)
	{
		this.adaptee = adaptee;
	}    

	public void mouseClicked(MouseEvent e) {
		adaptee.jButton2_mouseClicked(e);
	}

	TrapStatisticsScreen adaptee;
}
