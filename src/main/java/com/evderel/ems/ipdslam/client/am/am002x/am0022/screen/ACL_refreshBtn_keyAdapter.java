/*
 * Forwards key-release events to ACL.refreshBtn_keyReleased, giving keyboard access alongside the
 * refresh action adapter.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ACL_refreshBtn_keyAdapter extends KeyAdapter
{
	// ^===========================================================================[Variable Definition]

	ACL adaptee;

	// ^===========================================================================[Address Part]

	ACL_refreshBtn_keyAdapter(ACL adaptee)
	{
		this.adaptee = adaptee;
	}

	// ^===========================================================================[Method Part]

	public void keyReleased(KeyEvent e)
	{
		// Presses and typed keys never get here, because KeyAdapter's defaults for them are empty.
		adaptee.refreshBtn_keyReleased(e);
	}

}
