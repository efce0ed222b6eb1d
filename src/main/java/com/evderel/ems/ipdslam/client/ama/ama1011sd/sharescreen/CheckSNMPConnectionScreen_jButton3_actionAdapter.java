/*
 * Routes action events to jButton3_actionPerformed, which starts a SnmpPing thread; jbInit
 * registers it on the Check button.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import java.awt.event.ActionEvent;

class CheckSNMPConnectionScreen_jButton3_actionAdapter
		implements
			java.awt.event.ActionListener
{
	CheckSNMPConnectionScreen adaptee;

	CheckSNMPConnectionScreen_jButton3_actionAdapter(
			CheckSNMPConnectionScreen adaptee)
	{
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e)
	{
		adaptee.jButton3_actionPerformed(e);
	}
}
