/*
 * Passes each key press to cancelBtn_keyPressed of the stored VlanPortsMgmt; key releases and
 * typed keys keep KeyAdapter's empty handlers.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class VLANPortsCfgNew_cancelBtn_keyAdapter extends KeyAdapter{
		private VlanPortsMgmt adaptee;	  
		VLANPortsCfgNew_cancelBtn_keyAdapter(VlanPortsMgmt adaptee) {
			this.adaptee = adaptee;
		    }
		public void keyPressed(KeyEvent e)
		{
	    		adaptee.cancelBtn_keyPressed(e);
		}
}
