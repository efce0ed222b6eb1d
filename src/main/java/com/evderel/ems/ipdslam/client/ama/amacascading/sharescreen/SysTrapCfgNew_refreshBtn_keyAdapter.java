/*
 * Forwards key presses on the refresh button to SysTrapMgmt.refreshBtn_keyPressed; key releases
 * and typed keys fall through to KeyAdapter's empty defaults.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class SysTrapCfgNew_refreshBtn_keyAdapter extends KeyAdapter{
	private SysTrapMgmt adaptee;
	SysTrapCfgNew_refreshBtn_keyAdapter(SysTrapMgmt adaptee){
		this.adaptee = adaptee;
	}
	
	public void keyPressed(KeyEvent e) {
		adaptee.refreshBtn_keyPressed(e);
	}

}
