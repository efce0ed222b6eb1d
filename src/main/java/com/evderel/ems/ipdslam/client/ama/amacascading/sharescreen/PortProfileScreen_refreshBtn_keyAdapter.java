/*
 * Passes each key press, unchanged, to the refreshBtn_keyPressed method of the PortProfileScreen
 * given at construction. Key releases and typed keys fall to KeyAdapter's empty defaults.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class PortProfileScreen_refreshBtn_keyAdapter extends KeyAdapter
{

	private PortProfileScreen adaptee;

	PortProfileScreen_refreshBtn_keyAdapter( PortProfileScreen adaptee )
	{
		this.adaptee = adaptee;
	}

	public void keyPressed( KeyEvent event )
	{
		adaptee.refreshBtn_keyPressed( event );
	}
}
