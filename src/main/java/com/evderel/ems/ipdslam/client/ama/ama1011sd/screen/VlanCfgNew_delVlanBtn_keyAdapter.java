/*
 * Forwards key-press events to VlanMgmt.delVlanBtn_keyPressed; key releases and typed keys fall
 * through to KeyAdapter's empty methods.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class VlanCfgNew_delVlanBtn_keyAdapter  extends KeyAdapter{
	
	private VlanMgmt adaptee;
	
	VlanCfgNew_delVlanBtn_keyAdapter(VlanMgmt adaptee){
		
		this.adaptee = adaptee;
		
	}
	
	 public void keyPressed(KeyEvent e){
		    adaptee.delVlanBtn_keyPressed(e);
	 }

}
