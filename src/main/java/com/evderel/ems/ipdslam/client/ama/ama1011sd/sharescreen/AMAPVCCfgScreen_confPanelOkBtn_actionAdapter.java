/*
 * Passes each action event from its button to PvcMgmt.confPanelOkBtn_actionPerformed, which does
 * all the handling.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AMAPVCCfgScreen_confPanelOkBtn_actionAdapter implements ActionListener{
	/**
	 * Set once by the constructor.
	 */
	PvcMgmt adaptee;
	AMAPVCCfgScreen_confPanelOkBtn_actionAdapter(PvcMgmt adaptee){
		this.adaptee =adaptee;
	}

	public void actionPerformed(ActionEvent e){
		adaptee.confPanelOkBtn_actionPerformed(e);
	}
}
