/*
 * Passes every key press to PvcMgmt.refreshBtn_keyPressed; releases and typed keys do nothing.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class AMAPVCCfgScreen_refreshBtn_keyAdapter extends KeyAdapter{
	/**
	 * Calls are delegated to this target.
	 */
	private PvcMgmt adaptee;
	AMAPVCCfgScreen_refreshBtn_keyAdapter(PvcMgmt adaptee){
		this.adaptee =adaptee;
	}

	public void keyPressed(KeyEvent e){
		adaptee.refreshBtn_keyPressed(e);
	}
}
