/*
 * Forwards each key press on the Restore button to RestoreFactoryScreen.restoreBtn_keyPressed,
 * which decides whether Enter acts as a click.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class RestoreFactoryScreen_restoreBtn_keyAdapter extends KeyAdapter {
	private RestoreFactoryScreen adaptee;

	  RestoreFactoryScreen_restoreBtn_keyAdapter(RestoreFactoryScreen adaptee) {
	    this.adaptee = adaptee;
	  }
	  public void keyPressed(KeyEvent e) {
	    adaptee.restoreBtn_keyPressed(e);
	  }
}
