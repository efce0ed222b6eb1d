/*
 * Passes each key press to RefreshBtn_keyPressed of the stored VlanPortsMgmt; key releases and
 * typed keys keep KeyAdapter's empty handlers.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class VLANPortsCfgNew_RefreshBtn_keyAdapter extends KeyAdapter{
	private VlanPortsMgmt adaptee;	  
	VLANPortsCfgNew_RefreshBtn_keyAdapter(VlanPortsMgmt adaptee) {
		this.adaptee = adaptee;
	    }
	public void keyPressed(KeyEvent e)
	{
    		adaptee.RefreshBtn_keyPressed(e);
	}
}
