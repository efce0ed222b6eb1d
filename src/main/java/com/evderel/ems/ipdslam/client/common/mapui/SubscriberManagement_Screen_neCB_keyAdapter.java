/*
 * Forwards key-released events to the screen's neCB_keyReleased handler; pressed and typed events
 * are dropped by KeyAdapter's empty default methods.
 */
package com.evderel.ems.ipdslam.client.common.mapui;

import java.awt.event.KeyEvent;

class SubscriberManagement_Screen_neCB_keyAdapter extends java.awt.event.KeyAdapter {
    SubscriberManagement_Screen adaptee;

	SubscriberManagement_Screen_neCB_keyAdapter( SubscriberManagement_Screen adaptee ) {
		this.adaptee = adaptee;
	}

	public void keyReleased( KeyEvent e ) {
		adaptee.neCB_keyReleased( e );
	}
}
