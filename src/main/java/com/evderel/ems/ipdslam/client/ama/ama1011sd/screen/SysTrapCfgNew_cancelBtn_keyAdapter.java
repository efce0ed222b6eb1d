/*
 * Forwards only key releases to SysTrapMgmt.cancelBtn_keyReleased; pressed and typed keys are
 * ignored by KeyAdapter's defaults.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class SysTrapCfgNew_cancelBtn_keyAdapter extends KeyAdapter {
	  SysTrapMgmt adaptee;
	  SysTrapCfgNew_cancelBtn_keyAdapter(SysTrapMgmt adaptee) {
	    this.adaptee = adaptee;
	  }
	  @Override
	public void keyReleased(KeyEvent e) {
		  adaptee.cancelBtn_keyReleased(e);
	  }
}
