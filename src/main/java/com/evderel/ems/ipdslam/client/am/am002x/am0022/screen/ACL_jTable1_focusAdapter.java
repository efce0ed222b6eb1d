/*
 * Forwards focus-gained events to ACL.jTable1_focusGained. Focus loss is not overridden and so
 * does nothing.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class ACL_jTable1_focusAdapter extends FocusAdapter
{
	// ^===========================================================================[Variable Definition]

	private ACL adaptee;

	// ^===========================================================================[Address Part]

	ACL_jTable1_focusAdapter(ACL adaptee)
	{
		this.adaptee = adaptee;
	}

	// ^===========================================================================[Method Part] 

	public void focusGained(FocusEvent e)
	{
		// This runs each time the registered component receives focus, including when focus comes
		// back from another window.
		adaptee.jTable1_focusGained(e);
	}
}
