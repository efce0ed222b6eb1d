/*
 * Forwards only key-pressed events to LineProfileScreen.refreshBtn_keyPressed; typed and released
 * keys keep KeyAdapter's empty methods and do nothing here.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * KeyListener for LineProfileScreen.
 */
class LineProfileScreen_refreshBtn_keyAdapter extends KeyAdapter
{
	private LineProfileScreen adaptee;
	LineProfileScreen_refreshBtn_keyAdapter(LineProfileScreen adaptee)
	{
		this.adaptee = adaptee;
	}

	public void keyPressed(KeyEvent e)
	{
		
		adaptee.refreshBtn_keyPressed(e);
	}
}
