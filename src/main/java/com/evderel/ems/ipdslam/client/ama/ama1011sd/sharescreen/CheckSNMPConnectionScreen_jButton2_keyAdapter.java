/*
 * Forwards key presses to jButton2_keyPressed, which treats Enter on the focused, enabled Clear
 * button as a click.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import java.awt.event.KeyEvent;

class CheckSNMPConnectionScreen_jButton2_keyAdapter
		extends
			java.awt.event.KeyAdapter
{
	private CheckSNMPConnectionScreen adaptee;

	CheckSNMPConnectionScreen_jButton2_keyAdapter(
			CheckSNMPConnectionScreen adaptee)
	{
		this.adaptee = adaptee;
	}

	public void keyPressed(KeyEvent e)
	{
		adaptee.jButton2_keyPressed(e);
	}
}
