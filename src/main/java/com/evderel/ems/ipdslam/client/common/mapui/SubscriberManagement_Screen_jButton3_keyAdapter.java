/*
 * Passes every key release to the screen's jButton3_keyReleased, which decides which keys matter,
 * such as Enter.
 */
package com.evderel.ems.ipdslam.client.common.mapui;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class SubscriberManagement_Screen_jButton3_keyAdapter
		extends KeyAdapter
{
	SubscriberManagement_Screen adaptee;

	SubscriberManagement_Screen_jButton3_keyAdapter(
			SubscriberManagement_Screen adaptee)
	{
		this.adaptee = adaptee;
	}

	public void keyReleased(KeyEvent e)
	{
		adaptee.jButton3_keyReleased(e);
	}
}
