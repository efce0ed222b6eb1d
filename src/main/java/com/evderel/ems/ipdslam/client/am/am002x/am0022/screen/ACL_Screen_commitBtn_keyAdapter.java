/*
 * Forwards key-release events to ACL_Screen.commitBtn_keyReleased for keyboard handling of the
 * commit control.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ACL_Screen_commitBtn_keyAdapter extends KeyAdapter
{
	// ^===========================================================================[Variable Definition]

	ACL_Screen adaptee;

	// ^===========================================================================[Address Part]

	ACL_Screen_commitBtn_keyAdapter(ACL_Screen adaptee)
	{
		// The field is package-private, so other classes in this package can read it or swap the
		// screen that later events reach.
		this.adaptee = adaptee;
	}

	// ^===========================================================================[Method Part]

	public void keyReleased(KeyEvent e)
	{
		adaptee.commitBtn_keyReleased(e);
	}

}
