/*
 * Passes each action event, unchanged, to LACPSetting_Screen.commitBtn_actionPerformed, so the
 * screen holds the handling logic.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.ActionEvent;

class LACPSetting_Screen_commitBtn_actionAdapter
		implements java.awt.event.ActionListener {
	private LACPSetting_Screen adaptee;

	LACPSetting_Screen_commitBtn_actionAdapter(LACPSetting_Screen adaptee) {
		this.adaptee = adaptee;
	}

	/**
	 * The event object reaches the screen unmodified.
	 */
	public void actionPerformed(ActionEvent e) {
		adaptee.commitBtn_actionPerformed(e);
	}

}
