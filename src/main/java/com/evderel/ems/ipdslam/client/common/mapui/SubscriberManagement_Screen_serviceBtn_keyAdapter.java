/*
 * Forwards key-released events to the screen's serviceBtn_keyReleased handler; key pressed and
 * typed events are ignored through KeyAdapter's empty default methods.
 */
package com.evderel.ems.ipdslam.client.common.mapui;

import java.awt.event.KeyEvent;

class SubscriberManagement_Screen_serviceBtn_keyAdapter extends java.awt.event.KeyAdapter{
	SubscriberManagement_Screen adaptee;

	SubscriberManagement_Screen_serviceBtn_keyAdapter( SubscriberManagement_Screen screen ) {
		this.adaptee = screen;
	}

	public void keyReleased( KeyEvent e ) {
		adaptee.serviceBtn_keyReleased( e );
	}
}
