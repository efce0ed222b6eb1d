/*
 * Forwards key-release events to ADSLProfileList_Screen.commitBtn_keyReleased for keyboard use of
 * the commit control.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ADSLProfileList_Screen_commitBtn_keyAdapter extends KeyAdapter
{
	// ^===========================================================================[Variable Definition]

	private ADSLProfileList_Screen adaptee;

	// ^===========================================================================[Address Part]

	ADSLProfileList_Screen_commitBtn_keyAdapter(ADSLProfileList_Screen adaptee)
	{
		this.adaptee = adaptee;
	}

	// ^===========================================================================[Method Part]

	public void keyReleased(KeyEvent e)
	{
		// The full KeyEvent goes through, so the screen can test the key code and consume the
		// event itself.
		adaptee.commitBtn_keyReleased(e);
	}

}
