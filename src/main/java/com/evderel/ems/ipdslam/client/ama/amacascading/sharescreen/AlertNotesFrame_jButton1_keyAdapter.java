/*
 * Sends each key press on the Update button to the frame's jButton1_keyPressed, which acts only on
 * Enter.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class AlertNotesFrame_jButton1_keyAdapter extends KeyAdapter
{
	private AlertNotesFrame adaptee;

	AlertNotesFrame_jButton1_keyAdapter(AlertNotesFrame adaptee)
	{
		this.adaptee = adaptee;
	}

	public void keyPressed(KeyEvent ke)
	{
		adaptee.jButton1_keyPressed(ke);
	}
}
