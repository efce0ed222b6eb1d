/*
 * Sends only key releases to resetBtn_keyReleased on the given TrunkPortPerfChart_Screen. Presses
 * and typed keys fall to KeyAdapter's empty defaults.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.KeyEvent;

class TrunkPortPerfChart_Screen_resetBtn_keyAdapter extends
		java.awt.event.KeyAdapter
{
	TrunkPortPerfChart_Screen adaptee;

	TrunkPortPerfChart_Screen_resetBtn_keyAdapter(TrunkPortPerfChart_Screen adaptee)
	{
		this.adaptee = adaptee;
	}

	public void keyReleased(KeyEvent e)
	{
		adaptee.resetBtn_keyReleased(e);
	}
}
