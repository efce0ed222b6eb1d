/*
 * Passes each key press to the frame's deleteBtn_keyPressed; other key events fall to KeyAdapter's
 * empty defaults. The frame decides what each key does.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class AlertDetailsFrame_deleteBtn_keyAdapter extends KeyAdapter
{
	private AlertDetailsFrame adaptee;

	AlertDetailsFrame_deleteBtn_keyAdapter(AlertDetailsFrame adaptee)
	{
		this.adaptee = adaptee;
	}

	public void keyPressed(KeyEvent ke)
	{
		adaptee.deleteBtn_keyPressed(ke);
	}
}
