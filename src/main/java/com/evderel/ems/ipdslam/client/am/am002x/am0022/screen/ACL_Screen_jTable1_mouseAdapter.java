/*
 * Forwards mouse clicks to ACL_Screen.jTable1_mouseClicked. Other mouse events keep MouseAdapter's
 * empty defaults.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ACL_Screen_jTable1_mouseAdapter extends MouseAdapter
{
	// ^===========================================================================[Variable Definition]

	private ACL_Screen adaptee;

	// ^===========================================================================[Address Part]

	ACL_Screen_jTable1_mouseAdapter(ACL_Screen adaptee)
	{
		this.adaptee = adaptee;
	}

	// ^===========================================================================[Method Part]

	public void mouseClicked(MouseEvent e)
	{
		// AWT fires mouseClicked after a press and release at the same spot. The screen can read
		// getClickCount to tell single clicks from double clicks.
		adaptee.jTable1_mouseClicked(e);
	}

}
