/*
 * Forwards key-release events to ACL.addBtn_keyReleased and pairs with the action adapter for the
 * same add control.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ACL_addBtn_keyAdapter extends KeyAdapter
{
	// ^===========================================================================[Variable Definition]

	ACL adaptee;

	// ^===========================================================================[Address Part]

	ACL_addBtn_keyAdapter(ACL adaptee)
	{
		// The field is package-private, so code in this package may replace the target ACL after
		// construction.
		this.adaptee = adaptee;
	}

	// ^===========================================================================[Method Part]

	public void keyReleased(KeyEvent e)
	{
		adaptee.addBtn_keyReleased(e);
	}

}
