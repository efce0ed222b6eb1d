/*
 * Passes each key release, unchanged, to the held TrunkPortPerfChart_Screen's pollBtn_keyReleased.
 * Key presses and typed keys use KeyAdapter's empty defaults.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class TrunkPortPerfChart_Screen_pollBtn_keyAdapter extends KeyAdapter
{
	TrunkPortPerfChart_Screen adaptee;

	TrunkPortPerfChart_Screen_pollBtn_keyAdapter(TrunkPortPerfChart_Screen adaptee)
	{
		this.adaptee = adaptee;
	}

	public void keyReleased(KeyEvent e)
	{
		adaptee.pollBtn_keyReleased(e);
	}
}
