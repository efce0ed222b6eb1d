/*
 * Relays each ActionEvent unchanged to okBtn_actionPerformed on the VlanPortsMgmt supplied at
 * construction, the only state this adapter holds.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class VLANPortsCfgNew_okBtn_actionAdapter implements ActionListener {
	  VlanPortsMgmt adaptee;

	  VLANPortsCfgNew_okBtn_actionAdapter(VlanPortsMgmt adaptee) {
	    this.adaptee = adaptee;
	  }

	  public void actionPerformed(ActionEvent e) {
	    adaptee.okBtn_actionPerformed(e);
	  }
}
