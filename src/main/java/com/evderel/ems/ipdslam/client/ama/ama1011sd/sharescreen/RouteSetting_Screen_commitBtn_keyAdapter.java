/*
 * Forwards each key press on the commit button to commitBtn_keyPressed on the RouteSetting_Screen
 * given at construction.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class RouteSetting_Screen_commitBtn_keyAdapter extends KeyAdapter {
	private RouteSetting_Screen adaptee;

	  RouteSetting_Screen_commitBtn_keyAdapter(RouteSetting_Screen adaptee) {
	    this.adaptee = adaptee;
	  }
	  public void keyPressed(KeyEvent e) {
	    adaptee.commitBtn_keyPressed(e);
	  }
}
