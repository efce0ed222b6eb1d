/*
 * Forwards key-release events to ADSLProfileList_Screen.addBtn_keyReleased. Unlike the ACL_Screen
 * key adapters, its field is private.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ADSLProfileList_Screen_addBtn_keyAdapter extends KeyAdapter
{
	// ^===========================================================================[Variable Definition]

	private ADSLProfileList_Screen adaptee;

	// ^===========================================================================[Address Part]

	ADSLProfileList_Screen_addBtn_keyAdapter(ADSLProfileList_Screen adaptee)
	{
		this.adaptee = adaptee;
	}

	// ^===========================================================================[Method Part]

	public void keyReleased(KeyEvent e)
	{
		// Only releases reach the screen; presses and typed keys stop at KeyAdapter's empty
		// defaults.
		adaptee.addBtn_keyReleased(e);
	}

}
