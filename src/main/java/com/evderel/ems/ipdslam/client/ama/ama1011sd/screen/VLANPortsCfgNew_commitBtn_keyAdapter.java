/*
 * Forwards key-press events to VlanPortsMgmt.commitBtn_keyPressed; key releases and typed keys
 * fall through to KeyAdapter's empty methods.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class VLANPortsCfgNew_commitBtn_keyAdapter extends KeyAdapter{
	
	private VlanPortsMgmt adaptee;
	
	VLANPortsCfgNew_commitBtn_keyAdapter(VlanPortsMgmt adaptee){
		
		this.adaptee = adaptee;
		
	}
	
	public void keyPressed(KeyEvent e){
		
		adaptee.commitBtn_keyPressed(e);
		
	}

}
