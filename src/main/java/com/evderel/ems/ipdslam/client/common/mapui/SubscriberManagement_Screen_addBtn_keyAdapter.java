/*
 * Passes every key release to the screen's addBtn_keyReleased, which decides which keys matter,
 * such as Enter.
 */
package com.evderel.ems.ipdslam.client.common.mapui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class SubscriberManagement_Screen_addBtn_keyAdapter
		extends KeyAdapter
{
	SubscriberManagement_Screen adaptee;

	SubscriberManagement_Screen_addBtn_keyAdapter(
			SubscriberManagement_Screen adaptee)
	{
		this.adaptee = adaptee;
	}

	public void keyReleased(KeyEvent e)
	{
		adaptee.addBtn_keyReleased(e);
	}
}
