/*
 * Forwards every action event from the refresh button to SysTrapMgmt.refreshBtn_actionPerformed,
 * so the panel keeps its click handling in one place.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SysTrapCfgNew_refreshBtn_actionAdapter implements ActionListener {
	SysTrapMgmt adaptee;
	
	SysTrapCfgNew_refreshBtn_actionAdapter(SysTrapMgmt adaptee){
		this.adaptee = adaptee;
	}
	
	public void actionPerformed(ActionEvent e){
		adaptee.refreshBtn_actionPerformed(e);
	}
}
