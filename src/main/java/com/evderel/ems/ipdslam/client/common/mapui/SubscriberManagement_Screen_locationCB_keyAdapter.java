/*
 * Forwards key-released events to the screen's locationCB_keyReleased handler; key pressed and
 * typed events are ignored through KeyAdapter's empty defaults.
 */
package com.evderel.ems.ipdslam.client.common.mapui;

import java.awt.event.KeyEvent;

class SubscriberManagement_Screen_locationCB_keyAdapter extends java.awt.event.KeyAdapter {
    SubscriberManagement_Screen adaptee;

	SubscriberManagement_Screen_locationCB_keyAdapter( SubscriberManagement_Screen adaptee ) {
		this.adaptee = adaptee;
	}

	public void keyReleased( KeyEvent e ) {
		adaptee.locationCB_keyReleased( e );
	}
}
