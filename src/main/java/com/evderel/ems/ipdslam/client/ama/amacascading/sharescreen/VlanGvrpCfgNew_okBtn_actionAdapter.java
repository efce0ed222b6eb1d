/*
 * Sends action events from the GVRP OK button to VlanGvrpMgmt.okBtn_actionPerformed for handling
 * in the management class.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.ActionEvent;

class VlanGvrpCfgNew_okBtn_actionAdapter implements java.awt.event.ActionListener {
	   VlanGvrpMgmt adaptee;

	   VlanGvrpCfgNew_okBtn_actionAdapter(VlanGvrpMgmt adaptee) {
	     this.adaptee = adaptee;
	   }
	   public void actionPerformed(ActionEvent e) {
	     adaptee.okBtn_actionPerformed(e);
	   }
	 }
