/*
 * Passes each key press to cfgBtn_keyPressed of the stored VlanPortsMgmt; releases and typed keys
 * are not forwarded.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class VLANPortsCfgNew_cfgBtn_keyAdapter extends KeyAdapter{
	private VlanPortsMgmt adaptee;	  
	VLANPortsCfgNew_cfgBtn_keyAdapter(VlanPortsMgmt adaptee) {
		this.adaptee = adaptee;
	    }
	public void keyPressed(KeyEvent e)
	{
    		adaptee.cfgBtn_keyPressed(e);
	}
}
