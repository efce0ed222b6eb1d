/*
 * Passes each action event from the commit button to PvcMgmt.commitBtn_actionPerformed, where the
 * work is done.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AMAPVCCfgScreen_commitBtn_actionAdapter implements ActionListener{
	/**
	 * Set once by the constructor.
	 */
	PvcMgmt adaptee;
	AMAPVCCfgScreen_commitBtn_actionAdapter(PvcMgmt adaptee){
		this.adaptee =adaptee;
	}

	public void actionPerformed(ActionEvent e){
		adaptee.commitBtn_actionPerformed(e);
	}
}
