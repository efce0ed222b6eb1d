/*
 * Forwards key-released events to the screen's shelfCB_keyReleased handler; key pressed and typed
 * events fall through to KeyAdapter's empty default methods.
 */
package com.evderel.ems.ipdslam.client.common.mapui;

import java.awt.event.KeyEvent;

class SubscriberManagement_Screen_shelfCB_keyAdapter extends java.awt.event.KeyAdapter {
    SubscriberManagement_Screen adaptee;

	SubscriberManagement_Screen_shelfCB_keyAdapter( SubscriberManagement_Screen adaptee ) {
		this.adaptee = adaptee;
	}

	public void keyReleased( KeyEvent e ) {
		adaptee.shelfCB_keyReleased( e );
	}
}
