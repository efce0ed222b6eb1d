/*
 * Forwards both focus gains and focus losses to ACL_Screen, so the screen can react when its table
 * enters or leaves keyboard focus.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class ACL_Screen_jTable1_focusAdapter extends FocusAdapter
{
	// ^===========================================================================[Variable Definition]

	private ACL_Screen adaptee;

	// ^===========================================================================[Address Part]

	ACL_Screen_jTable1_focusAdapter(ACL_Screen adaptee)
	{
		this.adaptee = adaptee;
	}

	// ^===========================================================================[Method Part] 

	public void focusGained(FocusEvent e)
	{
		adaptee.jTable1_focusGained(e);
	}

	public void focusLost(FocusEvent e)
	{
		// Unlike the ACL table focus adapter, this one also overrides focusLost, so the screen
		// hears both edges of a focus change.
		adaptee.jTable1_focusLost(e);
	}
}
