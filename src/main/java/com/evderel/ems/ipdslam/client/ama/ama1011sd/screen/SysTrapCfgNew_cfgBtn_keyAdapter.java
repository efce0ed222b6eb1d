/*
 * Forwards key presses, not releases, to SysTrapMgmt.cfgBtn_keyPressed, so the handler runs on
 * key-down and may run again for each auto-repeat while held.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 *
 * <p>Title: AMA1011SD</p>
 * <p>Description: SYS Trap Management</p>
 */
class SysTrapCfgNew_cfgBtn_keyAdapter extends KeyAdapter {
	  private SysTrapMgmt adaptee;
	  SysTrapCfgNew_cfgBtn_keyAdapter(SysTrapMgmt adaptee) {
	    this.adaptee = adaptee;
	  }
	  @Override
	public void keyPressed(KeyEvent e) {
		  adaptee.cfgBtn_keyPressed(e);
	  }
}
