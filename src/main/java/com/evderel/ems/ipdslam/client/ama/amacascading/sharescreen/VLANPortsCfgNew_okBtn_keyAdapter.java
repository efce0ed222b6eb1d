/*
 * Passes each key press to okBtn_keyPressed of the stored VlanPortsMgmt; releases and typed keys
 * are not forwarded.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class VLANPortsCfgNew_okBtn_keyAdapter extends KeyAdapter{
	private VlanPortsMgmt adaptee;	  
	VLANPortsCfgNew_okBtn_keyAdapter(VlanPortsMgmt adaptee) {
		this.adaptee = adaptee;
	    }
	public void keyPressed(KeyEvent e)
	{
    		adaptee.okBtn_keyPressed(e);
	}
}
