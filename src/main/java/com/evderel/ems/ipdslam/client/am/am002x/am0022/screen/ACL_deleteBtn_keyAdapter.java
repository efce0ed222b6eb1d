/*
 * Forwards key-release events to ACL.deleteBtn_keyReleased for keyboard handling of the delete
 * control.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ACL_deleteBtn_keyAdapter extends KeyAdapter
{
	// ^===========================================================================[Variable Definition]

	ACL adaptee;

	// ^===========================================================================[Address Part]

	ACL_deleteBtn_keyAdapter(ACL adaptee)
	{
		this.adaptee = adaptee;
	}

	// ^===========================================================================[Method Part]

	public void keyReleased(KeyEvent e)
	{
		// Each release is passed straight through, and ACL decides which key matters.
		adaptee.deleteBtn_keyReleased(e);
	}

}
