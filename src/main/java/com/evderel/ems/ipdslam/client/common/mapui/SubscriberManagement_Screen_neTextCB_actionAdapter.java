/*
 * Forwards each action event unchanged to neTextCB_actionPerformed on the screen stored at
 * construction; a null screen fails only once an event arrives.
 */
package com.evderel.ems.ipdslam.client.common.mapui;

import java.awt.event.ActionEvent;

class SubscriberManagement_Screen_neTextCB_actionAdapter implements java.awt.event.ActionListener {
	private SubscriberManagement_Screen adaptee;

	SubscriberManagement_Screen_neTextCB_actionAdapter( SubscriberManagement_Screen adaptee ) {
		this.adaptee = adaptee;
	}

	public void actionPerformed( ActionEvent e ) {
		adaptee.neTextCB_actionPerformed( e );
	}
}
