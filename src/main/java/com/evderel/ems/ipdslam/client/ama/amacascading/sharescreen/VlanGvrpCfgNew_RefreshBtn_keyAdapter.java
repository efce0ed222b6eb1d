package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Routes key presses on the refresh button to VlanGvrpMgmt's refresh key handler.
 */
class VlanGvrpCfgNew_RefreshBtn_keyAdapter extends KeyAdapter{
	private VlanGvrpMgmt adaptee;	  
	VlanGvrpCfgNew_RefreshBtn_keyAdapter(VlanGvrpMgmt adaptee) {
		this.adaptee = adaptee;
	    }
	public void keyPressed(KeyEvent e)
	{
    		adaptee.RefreshBtn_keyPressed(e);
	}
}
