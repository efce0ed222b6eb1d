/*
 * Forwards key-press events to VlanPortsMgmt.cancelBtn_keyPressed; the release and typed events
 * inherited from KeyAdapter do nothing.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class VLANPortsCfgNew_cancelBtn_keyAdapter extends KeyAdapter{
	
	private VlanPortsMgmt adaptee;
	
	VLANPortsCfgNew_cancelBtn_keyAdapter(VlanPortsMgmt adaptee) {
	    this.adaptee = adaptee;
	  }
	
	public void keyPressed(KeyEvent e){
	    adaptee.cancelBtn_keyPressed(e);
	}


}
