/*
 * Forwards key-release events to ACL_Screen.modifyBtn_keyReleased for keyboard use of the modify
 * control.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ACL_Screen_modifyBtn_keyAdapter extends KeyAdapter
{
	// ^===========================================================================[Variable Definition]

	ACL_Screen adaptee;

	// ^===========================================================================[Address Part]

	ACL_Screen_modifyBtn_keyAdapter(ACL_Screen adaptee)
	{
		this.adaptee = adaptee;
	}

	// ^===========================================================================[Method Part]

	public void keyReleased(KeyEvent e)
	{
		// Only releases are forwarded; presses and typed keys stop at KeyAdapter's empty methods.
		adaptee.modifyBtn_keyReleased(e);
	}

}
