/*
 * Forwards key presses on TrunkVlan_Screen's refresh button to refreshBtn_keyPressed; releases and
 * typed keys keep KeyAdapter's empty methods.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class TrunkVlan_Screen_refreshBtn_keyAdapter extends KeyAdapter{
	private TrunkVlan_Screen adaptee;	  
	TrunkVlan_Screen_refreshBtn_keyAdapter(TrunkVlan_Screen adaptee) {
		this.adaptee = adaptee;
	    }
	/**
	 * Any key is passed on, since no key code is checked here.
	 */
	public void keyPressed(KeyEvent e)
	{
    		adaptee.refreshBtn_keyPressed(e);
	}
}
