/*
 * Forwards key releases on the OK button to SysTrapMgmt.okBtn_keyReleased with the event
 * unchanged; key presses and typed keys are ignored.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class SysTrapCfgNew_okBtn_keyAdapter extends KeyAdapter{
	SysTrapMgmt adaptee;
	SysTrapCfgNew_okBtn_keyAdapter(SysTrapMgmt adaptee){
		this.adaptee = adaptee;
	}
	public void keyReleased(KeyEvent e){
			adaptee.okBtn_keyReleased(e);
		}
	
}
