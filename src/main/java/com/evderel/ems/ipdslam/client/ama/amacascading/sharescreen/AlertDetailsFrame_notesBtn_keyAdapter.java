/*
 * Passes each key press to the frame's notesBtn_keyPressed; other key events fall to KeyAdapter's
 * empty defaults.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class AlertDetailsFrame_notesBtn_keyAdapter extends KeyAdapter
{
	private AlertDetailsFrame adaptee;

	AlertDetailsFrame_notesBtn_keyAdapter(AlertDetailsFrame adaptee)
	{
		this.adaptee = adaptee;
	}

	public void keyPressed(KeyEvent ke)
	{
		adaptee.notesBtn_keyPressed(ke);
	}
}
