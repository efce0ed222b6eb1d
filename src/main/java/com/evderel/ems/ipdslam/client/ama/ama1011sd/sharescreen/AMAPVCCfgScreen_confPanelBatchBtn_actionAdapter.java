/*
 * Passes each action event from its button to PvcMgmt.confPanelBatchBtn_actionPerformed, which
 * does all the handling.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AMAPVCCfgScreen_confPanelBatchBtn_actionAdapter implements ActionListener{
	/**
	 * Set once by the constructor and never reassigned.
	 */
	PvcMgmt adaptee;
	AMAPVCCfgScreen_confPanelBatchBtn_actionAdapter(PvcMgmt adaptee){
		this.adaptee =adaptee;
	}

	public void actionPerformed(ActionEvent e){
		adaptee.confPanelBatchBtn_actionPerformed(e);
	}
}
