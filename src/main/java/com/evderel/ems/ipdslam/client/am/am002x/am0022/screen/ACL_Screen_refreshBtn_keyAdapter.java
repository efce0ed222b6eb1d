/*
 * Forwards key-release events to ACL_Screen.refreshBtn_keyReleased for keyboard handling of the
 * refresh control.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ACL_Screen_refreshBtn_keyAdapter extends KeyAdapter
{
	// ^===========================================================================[Variable Definition]

	ACL_Screen adaptee;

	// ^===========================================================================[Address Part]

	ACL_Screen_refreshBtn_keyAdapter(ACL_Screen adaptee)
	{
		this.adaptee = adaptee;
	}

	// ^===========================================================================[Method Part]

	public void keyReleased(KeyEvent e)
	{
		// Any exception the screen throws here propagates back to the AWT event dispatcher,
		// because this adapter does not catch it.
		adaptee.refreshBtn_keyReleased(e);
	}

}
