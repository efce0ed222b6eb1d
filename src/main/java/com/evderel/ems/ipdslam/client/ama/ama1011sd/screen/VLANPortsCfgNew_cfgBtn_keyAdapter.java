/*
 * Forwards key-press events to VlanPortsMgmt.cfgBtn_keyPressed; the release and typed events
 * inherited from KeyAdapter do nothing.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class VLANPortsCfgNew_cfgBtn_keyAdapter   extends KeyAdapter{
	
	private VlanPortsMgmt adaptee;
	
	VLANPortsCfgNew_cfgBtn_keyAdapter(VlanPortsMgmt adaptee){
		
		this.adaptee = adaptee;
		
	}
	
	public void keyPressed(KeyEvent e){
		
		adaptee.cfgBtn_keyPressed(e);
		
	}

}
