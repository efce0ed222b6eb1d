package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * Routes key presses on the cancel button to VlanGvrpMgmt's cancel key handler.
 */
class VlanGvrpCfgNew_cancelBtn_keyAdapter extends KeyAdapter{
		private VlanGvrpMgmt adaptee;	  
		VlanGvrpCfgNew_cancelBtn_keyAdapter(VlanGvrpMgmt adaptee) {
			this.adaptee = adaptee;
		    }
		public void keyPressed(KeyEvent e)
		{
	    		adaptee.cancelBtn_keyPressed(e);
		}
}
