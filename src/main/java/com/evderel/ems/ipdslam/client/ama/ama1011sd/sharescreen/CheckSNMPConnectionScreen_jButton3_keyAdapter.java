/*
 * Forwards key presses to jButton3_keyPressed, where Enter on the focused, enabled Check button
 * starts the same check as a click.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import java.awt.event.KeyEvent;

class CheckSNMPConnectionScreen_jButton3_keyAdapter
		extends
			java.awt.event.KeyAdapter
{
	private CheckSNMPConnectionScreen adaptee;

	CheckSNMPConnectionScreen_jButton3_keyAdapter(
			CheckSNMPConnectionScreen adaptee)
	{
		this.adaptee = adaptee;
	}

	public void keyPressed(KeyEvent e)
	{
		adaptee.jButton3_keyPressed(e);
	}
}
