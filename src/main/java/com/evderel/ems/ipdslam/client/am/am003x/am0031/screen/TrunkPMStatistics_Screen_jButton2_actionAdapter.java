/*
 * Added to the Graph button in TrunkPMStatistics_Screen.jbInit, it passes every action event
 * unchanged to the screen's jButton2_actionPerformed handler.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TrunkPMStatistics_Screen_jButton2_actionAdapter implements ActionListener
{
	TrunkPMStatistics_Screen adaptee;

	TrunkPMStatistics_Screen_jButton2_actionAdapter(TrunkPMStatistics_Screen adaptee)
	{
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e)
	{
		adaptee.jButton2_actionPerformed(e);
	}
}
