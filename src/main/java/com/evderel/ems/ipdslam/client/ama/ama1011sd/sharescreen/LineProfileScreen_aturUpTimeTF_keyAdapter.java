/*
 * Forwards only key-typed events to LineProfileScreen.aturUpTimeTF_keyTyped; key presses and
 * releases keep KeyAdapter's empty methods and are ignored here.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * KeyListener for LineProfileScreen.
 */
class LineProfileScreen_aturUpTimeTF_keyAdapter extends KeyAdapter
{
	private LineProfileScreen adaptee;
	LineProfileScreen_aturUpTimeTF_keyAdapter(LineProfileScreen adaptee)
	{
		this.adaptee = adaptee;
	}

	public void keyTyped(KeyEvent e)
	{
		
		adaptee.aturUpTimeTF_keyTyped(e);
	}
}
