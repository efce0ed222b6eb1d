/*
 * Calls VlanPortsMgmt.pvidTF_keyTyped for typed characters in the PVID field, not for raw presses
 * or releases.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.KeyEvent;

class VlanPortsMgmt_pvidTF_keyAdapter extends java.awt.event.KeyAdapter {
	   private VlanPortsMgmt adaptee;
	   VlanPortsMgmt_pvidTF_keyAdapter(VlanPortsMgmt adaptee) {
	     this.adaptee = adaptee;
	   }
	   public void keyTyped(KeyEvent e) {
	     adaptee.pvidTF_keyTyped(e);
	   }
	 }
