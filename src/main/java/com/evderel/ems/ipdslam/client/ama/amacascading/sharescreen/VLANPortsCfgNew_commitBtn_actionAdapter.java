/*
 * Relays each ActionEvent unchanged to commitBtn_actionPerformed on the VlanPortsMgmt supplied at
 * construction, the only state this adapter holds.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class VLANPortsCfgNew_commitBtn_actionAdapter implements ActionListener {
	  VlanPortsMgmt adaptee;

	  VLANPortsCfgNew_commitBtn_actionAdapter(VlanPortsMgmt adaptee) {
	    this.adaptee = adaptee;
	  }

	  public void actionPerformed(ActionEvent e) {
	    adaptee.commitBtn_actionPerformed(e);
	  }
}
