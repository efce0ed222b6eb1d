/*
 * Forwards key-release events to ADSLProfileList_Screen.exportBtn_keyReleased for keyboard use of
 * the export control.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ADSLProfileList_Screen_exportBtn_keyAdapter extends KeyAdapter
{
	// ^===========================================================================[Variable Definition]

	private ADSLProfileList_Screen adaptee;

	// ^===========================================================================[Address Part]

	ADSLProfileList_Screen_exportBtn_keyAdapter(ADSLProfileList_Screen adaptee)
	{
		this.adaptee = adaptee;
	}

	// ^===========================================================================[Method Part]

	public void keyReleased(KeyEvent e)
	{
		// Each release is forwarded once, and the adapter keeps no state beyond its screen
		// reference.
		adaptee.exportBtn_keyReleased(e);
	}

}
