/*
 * Forwards only key-pressed events to ListAlarms.firstBtn_keyPressed, with no cursor change; typed
 * and released keys stay ignored.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * KeyListener for ListAlarms.
 */
class ListAlarms_firstBtn_keyAdapter extends KeyAdapter
{
	private ListAlarms adaptee;

	ListAlarms_firstBtn_keyAdapter(ListAlarms adaptee)
	{
		this.adaptee = adaptee;
	}

	public void keyPressed(KeyEvent e)
	{
		
		adaptee.firstBtn_keyPressed(e);
	}
}
