/*
 * Added to the Graph button in TrunkPMStatistics_Screen.jbInit, it sends each key release to
 * jButton2_keyReleased, which clicks the button on Enter.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class TrunkPMStatistics_Screen_jButton2_keyAdapter extends KeyAdapter
{
	TrunkPMStatistics_Screen adaptee;

	TrunkPMStatistics_Screen_jButton2_keyAdapter(TrunkPMStatistics_Screen adaptee)
	{
		this.adaptee = adaptee;
	}

	public void keyReleased(KeyEvent e)
	{
		adaptee.jButton2_keyReleased(e);
	}
}
