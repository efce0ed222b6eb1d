/*
 * Forwards only key-pressed events to ListEvents.firstBtn_keyPressed, with no cursor change; typed
 * and released keys stay ignored.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * KeyListener for ListEvents.
 */
class ListEvents_firstBtn_keyAdapter extends KeyAdapter
{
	private ListEvents adaptee;
	ListEvents_firstBtn_keyAdapter(ListEvents adaptee)
	{
		this.adaptee = adaptee;
	}

	public void keyPressed(KeyEvent e)
	{
		
		adaptee.firstBtn_keyPressed(e);
	}
}
