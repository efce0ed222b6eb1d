/*
 * Forwards every action event it receives to the adaptee's modifyVlanBtn_actionPerformed, so the
 * handling itself lives in VlanStaticMgmt.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class VlanStaticMgmt_modifyVlanBtn_actionAdapter implements ActionListener { 
	private VlanStaticMgmt adaptee;
	VlanStaticMgmt_modifyVlanBtn_actionAdapter(VlanStaticMgmt adaptee) { 
		this.adaptee = adaptee; 
	}
	
	public void actionPerformed(ActionEvent e) {
		adaptee.modifyVlanBtn_actionPerformed(e);
	}
}
