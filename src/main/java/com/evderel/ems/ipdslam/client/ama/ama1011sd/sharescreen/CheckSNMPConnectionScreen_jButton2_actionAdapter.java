/*
 * Routes action events to jButton2_actionPerformed, which clears the result area; jbInit registers
 * it on the Clear button.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import java.awt.event.ActionEvent;

class CheckSNMPConnectionScreen_jButton2_actionAdapter
		implements
			java.awt.event.ActionListener
{
	CheckSNMPConnectionScreen adaptee;

	CheckSNMPConnectionScreen_jButton2_actionAdapter(
			CheckSNMPConnectionScreen adaptee)
	{
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e)
	{
		adaptee.jButton2_actionPerformed(e);
	}
}
