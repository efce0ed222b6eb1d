/*
 * Relays each action event to modifyVlanBtn_actionPerformed on the VlanStaticMgmt supplied at
 * construction, keeping just that reference and performing no work of its own.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import java.awt.event.ActionEvent;

class VlanStaticCfgNew_modifyVlanBtn_actionAdapter implements java.awt.event.ActionListener{
	  VlanStaticMgmt adaptee;

	  VlanStaticCfgNew_modifyVlanBtn_actionAdapter(VlanStaticMgmt adaptee) {
	    this.adaptee = adaptee;
	    
	  }

	  public void actionPerformed(ActionEvent e) {
	    adaptee.modifyVlanBtn_actionPerformed(e);
	  }

	}
