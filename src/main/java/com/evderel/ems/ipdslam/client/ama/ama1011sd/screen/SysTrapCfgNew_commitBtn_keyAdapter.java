/*
 * Forwards key presses to SysTrapMgmt.commitBtn_keyPressed, firing on key-down rather than
 * release; the other key callbacks do nothing.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class SysTrapCfgNew_commitBtn_keyAdapter extends KeyAdapter {
	  private SysTrapMgmt adaptee;
	  SysTrapCfgNew_commitBtn_keyAdapter(SysTrapMgmt adaptee) {
	    this.adaptee = adaptee;
	  }
	  @Override
	public void keyPressed(KeyEvent e) {
		  adaptee.commitBtn_keyPressed(e);
	  }
}
