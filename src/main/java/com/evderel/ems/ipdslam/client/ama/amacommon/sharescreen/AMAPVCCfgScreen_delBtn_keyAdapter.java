/*
 * Passes every key-pressed event to PvcMgmt.delBtn_keyPressed, and leaves other key events to
 * KeyAdapter's empty methods.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

/**
 * 類別說明: KeyListener Adapter.
 */
class AMAPVCCfgScreen_delBtn_keyAdapter extends KeyAdapter {
	private PvcMgmt adaptee;

	AMAPVCCfgScreen_delBtn_keyAdapter(PvcMgmt adaptee) {
		this.adaptee = adaptee;
	}

	public void keyPressed(KeyEvent e) {
		adaptee.delBtn_keyPressed(e);
	}
}
