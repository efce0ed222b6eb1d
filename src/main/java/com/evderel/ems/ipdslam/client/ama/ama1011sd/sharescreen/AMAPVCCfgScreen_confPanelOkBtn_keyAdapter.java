/*
 * Passes every key press to PvcMgmt.confPanelOkBtn_keyPressed; releases and typed keys do nothing.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class AMAPVCCfgScreen_confPanelOkBtn_keyAdapter extends KeyAdapter{
	/**
	 * Calls are delegated to this target.
	 */
	private PvcMgmt adaptee;
	AMAPVCCfgScreen_confPanelOkBtn_keyAdapter(PvcMgmt adaptee){
		this.adaptee =adaptee;
	}

	public void keyPressed(KeyEvent e){
		adaptee.confPanelOkBtn_keyPressed(e);
	}
}
