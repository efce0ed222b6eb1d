/*
 * Passes every key press on the Restore button to restoreBtn_keyPressed, which acts only on Enter
 * while the button has focus and is enabled.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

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
