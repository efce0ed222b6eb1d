package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * 	First button key adapter class
 *	Forwards key presses on the first button to ListEvents
 *
 */
class ListEvents_firstBtn_keyAdapter extends KeyAdapter
{
	/**
	 * Every key on the first button reaches the handler. No busy cursor is set around this call.
	 */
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
