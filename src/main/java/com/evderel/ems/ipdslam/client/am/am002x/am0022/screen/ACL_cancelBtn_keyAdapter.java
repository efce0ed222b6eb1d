/*
 * Forwards key-release events to ACL.cancelBtn_keyReleased, which gives ACL keyboard handling for
 * its cancel control.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ACL_cancelBtn_keyAdapter extends KeyAdapter
{
	// ^===========================================================================[Variable Definition]

	ACL adaptee;

	// ^===========================================================================[Address Part]

	ACL_cancelBtn_keyAdapter(ACL adaptee)
	{
		this.adaptee = adaptee;
	}

	// ^===========================================================================[Method Part]

	public void keyReleased(KeyEvent e)
	{
		// Key presses and typed keys are ignored because this class inherits KeyAdapter's empty
		// methods for them.
		adaptee.cancelBtn_keyReleased(e);
	}

}
