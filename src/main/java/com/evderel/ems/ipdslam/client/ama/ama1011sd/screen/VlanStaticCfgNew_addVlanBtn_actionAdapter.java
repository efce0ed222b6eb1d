/*
 * Relays each action event to addVlanBtn_actionPerformed on the VlanStaticMgmt supplied at
 * construction, adding no logic of its own between listener and handler.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import java.awt.event.ActionEvent;

class VlanStaticCfgNew_addVlanBtn_actionAdapter implements java.awt.event.ActionListener {
	  VlanStaticMgmt adaptee;

	  VlanStaticCfgNew_addVlanBtn_actionAdapter(VlanStaticMgmt adaptee) {
	    this.adaptee = adaptee;
	    
	  }

	  public void actionPerformed(ActionEvent e) {
	    adaptee.addVlanBtn_actionPerformed(e);
	  }

	}
