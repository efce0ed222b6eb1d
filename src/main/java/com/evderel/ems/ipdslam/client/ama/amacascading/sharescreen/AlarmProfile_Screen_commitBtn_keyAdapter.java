/*
 * Passes each key press to the screen's commitBtn_keyPressed; other key events fall to
 * KeyAdapter's empty defaults.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class AlarmProfile_Screen_commitBtn_keyAdapter extends KeyAdapter
{
	private AlarmProfileScreen adaptee;

	AlarmProfile_Screen_commitBtn_keyAdapter(AlarmProfileScreen adaptee)
	{
		this.adaptee = adaptee;
	}

	public void keyPressed(KeyEvent ke)
	{
		adaptee.commitBtn_keyPressed(ke);
	}

}
