/*
 * Forwards key-release events to ADSLProfileList_Screen.deleteBtn_keyReleased, the keyboard
 * counterpart of the delete action adapter.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ADSLProfileList_Screen_deleteBtn_keyAdapter extends KeyAdapter
{
	// ^===========================================================================[Variable Definition]

	private ADSLProfileList_Screen adaptee;

	// ^===========================================================================[Address Part]

	ADSLProfileList_Screen_deleteBtn_keyAdapter(ADSLProfileList_Screen adaptee)
	{
		this.adaptee = adaptee;
	}

	// ^===========================================================================[Method Part]

	public void keyReleased(KeyEvent e)
	{
		// No key filtering happens here, so each release reaches the screen's handler whatever the
		// key.
		adaptee.deleteBtn_keyReleased(e);
	}

}
