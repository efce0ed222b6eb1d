/*
 * Relays each key-press event to cfgBtn_keyPressed on the held VlanGvrpMgmt; typed and released
 * keys fall to KeyAdapter's empty defaults.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import java.awt.event.KeyEvent;

class VlanGvrpCfgNew_cfgBtn_keyAdapter extends java.awt.event.KeyAdapter {
	   private VlanGvrpMgmt adaptee;
	   VlanGvrpCfgNew_cfgBtn_keyAdapter(VlanGvrpMgmt adaptee) {
	     this.adaptee = adaptee;
	   }
	   public void keyPressed(KeyEvent e) {
	     adaptee.cfgBtn_keyPressed(e);
	   }
	 }
