/*
 * Forwards mouse clicks on the OAM test button to OAMTest.jButton1_mouseClicked, which starts the
 * loopback test.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class OAM_Screen_jButton1_mouseAdapter extends MouseAdapter
{
	OAMTest adaptee;

	OAM_Screen_jButton1_mouseAdapter(OAMTest adaptee)
	{
		this.adaptee = adaptee;
	}

	public void mouseClicked(MouseEvent e)
	{
		adaptee.jButton1_mouseClicked(e);
	}
}
