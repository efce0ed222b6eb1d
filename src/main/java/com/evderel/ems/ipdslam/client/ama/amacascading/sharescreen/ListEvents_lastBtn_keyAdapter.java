package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * 	Last button key adapter class
 *	Forwards key presses on the last button to ListEvents
 *
 */
class ListEvents_lastBtn_keyAdapter extends KeyAdapter
{
	/**
	 * Every key on the last button reaches the handler. No busy cursor is set around this call.
	 */
	private ListEvents adaptee;
	ListEvents_lastBtn_keyAdapter(ListEvents adaptee) 
	{
         this.adaptee = adaptee;
    }
	public void keyPressed(KeyEvent e) 
	{
		adaptee.lastBtn_keyPressed(e);
    }
}
