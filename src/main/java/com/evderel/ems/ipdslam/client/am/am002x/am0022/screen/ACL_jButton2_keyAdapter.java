/*
 * Forwards key-release events to ACL.jButton2_keyReleased, the keyboard counterpart of the
 * jButton2 action adapter.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ACL_jButton2_keyAdapter extends KeyAdapter
{
	// ^===========================================================================[Variable Definition]

	ACL adaptee;

	// ^===========================================================================[Address Part]

	ACL_jButton2_keyAdapter(ACL adaptee)
	{
		this.adaptee = adaptee;
	}

	// ^===========================================================================[Method Part]

	public void keyReleased(KeyEvent e)
	{
		// Only the release edge of a keystroke is forwarded; the other KeyListener callbacks do
		// nothing.
		adaptee.jButton2_keyReleased(e);
	}

}
