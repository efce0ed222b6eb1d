package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * 	Next button key adapter class
 *	Forwards key presses on the next button to ListEvents
 *
 */
class ListEvents_nextBtn_keyAdapter extends KeyAdapter
{
	/**
	 * Every key on the next button reaches the handler. No busy cursor is set around this call.
	 */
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
