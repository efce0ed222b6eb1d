/*
 * Sends key-release events to ACL_Screen.exportBtn_keyReleased, which gives the screen keyboard
 * handling for its export control.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ACL_Screen_exportBtn_keyAdapter extends KeyAdapter
{
	// ^===========================================================================[Variable Definition]

	ACL_Screen adaptee;

	// ^===========================================================================[Address Part]

	ACL_Screen_exportBtn_keyAdapter(ACL_Screen adaptee)
	{
		this.adaptee = adaptee;
	}

	// ^===========================================================================[Method Part]

	public void keyReleased(KeyEvent e)
	{
		// The whole KeyEvent is passed on and nothing is filtered here, so the screen must check
		// the key code itself.
		adaptee.exportBtn_keyReleased(e);
	}

}
