/*
 * Calls VlanPortsMgmt.pvidTF_focusLost whenever the PVID text field loses focus; FocusAdapter's
 * empty default ignores focus gained.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.FocusEvent;

class VlanPortsMgmt_pvidTF_focusAdapter extends java.awt.event.FocusAdapter {
	   private VlanPortsMgmt adaptee;
	   VlanPortsMgmt_pvidTF_focusAdapter(VlanPortsMgmt adaptee) {
	     this.adaptee = adaptee;
	   }
	   public void focusLost(FocusEvent e) {
	     adaptee.pvidTF_focusLost(e);
	   }
	 }
