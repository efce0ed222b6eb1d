/*
 * Forwards key presses on TrunkVlan_Screen's submit button to submitBtn_keyPressed; releases and
 * typed keys keep KeyAdapter's empty methods.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class TrunkVlan_Screen_submitBtn_keyAdapter extends KeyAdapter{
		private TrunkVlan_Screen adaptee;	  
		TrunkVlan_Screen_submitBtn_keyAdapter(TrunkVlan_Screen adaptee) {
			this.adaptee = adaptee;
		    }
		/**
		 * Any key is passed on, since no key code is checked here.
		 */
		public void keyPressed(KeyEvent e)
		{
	    		adaptee.submitBtn_keyPressed(e);
		}
}
