/*
 * Passes every action event it receives straight to RefreshBtn_actionPerformed on the VlanGvrpMgmt
 * given at construction, adding no handling of its own.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import java.awt.event.ActionEvent;

class VlanGvrpCfgNew_RefreshBtn_actionAdapter implements java.awt.event.ActionListener {
	   VlanGvrpMgmt adaptee;

	   VlanGvrpCfgNew_RefreshBtn_actionAdapter(VlanGvrpMgmt adaptee) {
	     this.adaptee = adaptee;
	   }
	   public void actionPerformed(ActionEvent e) {
	     adaptee.RefreshBtn_actionPerformed(e);
	   }
	 }
