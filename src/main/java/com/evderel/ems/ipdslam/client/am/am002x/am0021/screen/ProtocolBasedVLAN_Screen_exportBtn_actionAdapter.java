/*
 * Hands each action event from the export button to
 * ProtocolBasedVLAN_Screen.exportBtn_actionPerformed, passing the event through unchanged.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 *     
 *    File Name:ProtocolBasedVLAN_Screen_exportBtn_actionAdapter.java. <br/>
 *    Function: exportBtn click action event.
 */
class ProtocolBasedVLAN_Screen_exportBtn_actionAdapter implements
		ActionListener {
	private ProtocolBasedVLAN_Screen adaptee;
	
	/**
	 * The screen is stored once and never replaced, so every later export event reaches this same
	 * screen.
	 */
	ProtocolBasedVLAN_Screen_exportBtn_actionAdapter(ProtocolBasedVLAN_Screen adaptee) {
		this.adaptee = adaptee;
	}

	public void actionPerformed(ActionEvent e) {
	   adaptee.exportBtn_actionPerformed(e);
	}

}
