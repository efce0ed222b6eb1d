/*
 * Forwards key-press events to VlanPortsMgmt.RefreshBtn_keyPressed; key releases and typed keys
 * keep KeyAdapter's empty handlers and are ignored.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class VLANPortsCfgNew_RefreshBtn_keyAdapter  extends KeyAdapter{
	
	private VlanPortsMgmt adaptee;
	
	  VLANPortsCfgNew_RefreshBtn_keyAdapter(VlanPortsMgmt adaptee) {
	    this.adaptee = adaptee;
	  }
	  public void keyPressed(KeyEvent e) {
		    adaptee.RefreshBtn_keyPressed(e);
	  }

}
