/*
 * Forwards only key-pressed events to ListEvents.nextBtn_keyPressed, with no cursor change; typed
 * and released keys stay ignored.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * KeyListener for ListEvents.
 */
class ListEvents_nextBtn_keyAdapter extends KeyAdapter
{
	private ListEvents adaptee;

	ListEvents_nextBtn_keyAdapter(ListEvents adaptee)
	{
		this.adaptee = adaptee;
	}

	public void keyPressed(KeyEvent e)
	{
		
		adaptee.nextBtn_keyPressed(e);
	}
}
