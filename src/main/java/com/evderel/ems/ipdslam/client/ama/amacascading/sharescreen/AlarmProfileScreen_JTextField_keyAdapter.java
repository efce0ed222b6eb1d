/*
 * Consumes every typed character outside '0' to '9' (codes 48 to 57) except backspace, so the text
 * field takes only digits from typing.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class AlarmProfileScreen_JTextField_keyAdapter extends KeyAdapter
{
	private AlarmProfileScreen adaptee;

	AlarmProfileScreen_JTextField_keyAdapter(AlarmProfileScreen adaptee)
	{
		this.adaptee = adaptee;
	}

	public void keyTyped(KeyEvent ke)
	{
		char key = ke.getKeyChar();
		if (key!=8) //code for backspace
		if (key>57||key<48)
		{
			ke.consume();
		}
	}

}
