/*
 * Relays each action event to delVlanBtn_actionPerformed on the VlanStaticMgmt given at
 * construction, keeping only that reference as its state.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import java.awt.event.ActionEvent;

class VlanStaticCfgNew_delVlanBtn_actionAdapter implements java.awt.event.ActionListener{
	  VlanStaticMgmt adaptee;

	  VlanStaticCfgNew_delVlanBtn_actionAdapter(VlanStaticMgmt adaptee) {
	    this.adaptee = adaptee;
	    
	  }

	  public void actionPerformed(ActionEvent e) {
	    adaptee.delVlanBtn_actionPerformed(e);
	  }

	}
