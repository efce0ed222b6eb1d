/*
 * Overrides only keyReleased, passing it to submitBtn_keyReleased on the stored RSTP_Screen; other
 * key events reach KeyAdapter's empty methods.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class RSTP_Screen_submitBtn_keyAdapter extends KeyAdapter
{
	RSTP_Screen adaptee;

	RSTP_Screen_submitBtn_keyAdapter(RSTP_Screen adaptee)
	{
		this.adaptee = adaptee;
	}

	public void keyReleased(KeyEvent e)
	{
		adaptee.submitBtn_keyReleased(e);
	}
}
