/*
 * Forwards key presses on the GVRP OK button to VlanGvrpMgmt.okBtn_keyPressed, with no filtering
 * of its own.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.KeyEvent;

class VlanGvrpCfgNew_okBtn_keyAdapter extends java.awt.event.KeyAdapter {
	   private VlanGvrpMgmt adaptee;
	   VlanGvrpCfgNew_okBtn_keyAdapter(VlanGvrpMgmt adaptee) {
	     this.adaptee = adaptee;
	   }
	   public void keyPressed(KeyEvent e) {
	     adaptee.okBtn_keyPressed(e);
	   }
	 }
