/*
 * Forwards only key releases to SysTrapMgmt.okBtn_keyReleased; key presses and typed characters
 * fall to KeyAdapter's empty methods.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class SysTrapCfgNew_okBtn_keyAdapter extends KeyAdapter {
	  SysTrapMgmt adaptee;
	  SysTrapCfgNew_okBtn_keyAdapter(SysTrapMgmt adaptee) {
	    this.adaptee = adaptee;
	  }
	  @Override
	public void keyReleased(KeyEvent e) {
		  adaptee.okBtn_keyReleased(e);
	  }
}
