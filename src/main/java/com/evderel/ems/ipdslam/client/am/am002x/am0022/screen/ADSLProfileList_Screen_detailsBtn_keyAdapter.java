/*
 * Forwards key-release events to ADSLProfileList_Screen.detailsBtn_keyReleased, which gives the
 * screen keyboard handling for its details control.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ADSLProfileList_Screen_detailsBtn_keyAdapter extends KeyAdapter
{
	// ^===========================================================================[Variable Definition]

	private ADSLProfileList_Screen adaptee;

	// ^===========================================================================[Address Part]

	ADSLProfileList_Screen_detailsBtn_keyAdapter(ADSLProfileList_Screen adaptee)
	{
		this.adaptee = adaptee;
	}

	// ^===========================================================================[Method Part]

	public void keyReleased(KeyEvent e)
	{
		// Presses and typed keys are dropped by KeyAdapter's empty defaults, and only releases are
		// passed on.
		adaptee.detailsBtn_keyReleased(e);
	}

}
