/*
 * Passes every key press to PvcMgmt.delBtn_keyPressed; other key callbacks inherit KeyAdapter's
 * empty bodies.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class AMAPVCCfgScreen_delBtn_keyAdapter extends KeyAdapter{
	/**
	 * Calls are delegated to this target.
	 */
	private PvcMgmt adaptee;
	AMAPVCCfgScreen_delBtn_keyAdapter(PvcMgmt adaptee){
		this.adaptee =adaptee;
	}

	public void keyPressed(KeyEvent e){
		adaptee.delBtn_keyPressed(e);
	}
}
