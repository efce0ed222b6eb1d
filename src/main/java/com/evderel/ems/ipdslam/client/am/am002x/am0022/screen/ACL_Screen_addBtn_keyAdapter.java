/*
 * Forwards key-release events to ACL_Screen.addBtn_keyReleased, which lets the screen handle
 * keyboard use of its add button.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ACL_Screen_addBtn_keyAdapter extends KeyAdapter
{
	// ^===========================================================================[Variable Definition]

	ACL_Screen adaptee;

	// ^===========================================================================[Address Part]

	ACL_Screen_addBtn_keyAdapter(ACL_Screen adaptee)
	{
		this.adaptee = adaptee;
	}

	// ^===========================================================================[Method Part]

	public void keyReleased(KeyEvent e)
	{
		// Key presses and typed keys reach KeyAdapter's empty defaults, so only releases arrive
		// here.
		adaptee.addBtn_keyReleased(e);
	}

}
