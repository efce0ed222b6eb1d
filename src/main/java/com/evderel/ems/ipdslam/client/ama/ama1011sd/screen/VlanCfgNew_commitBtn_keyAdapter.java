/*
 * Forwards key-press events to VlanMgmt.commitBtn_keyPressed; key releases and typed keys keep
 * KeyAdapter's empty defaults and are ignored.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class VlanCfgNew_commitBtn_keyAdapter extends KeyAdapter{
	
	private VlanMgmt adaptee;
	
	VlanCfgNew_commitBtn_keyAdapter(VlanMgmt adaptee){
		
		this.adaptee = adaptee;
		
	}
	
    public void keyPressed(KeyEvent e) {
        adaptee.commitBtn_keyPressed(e);
    }

}
