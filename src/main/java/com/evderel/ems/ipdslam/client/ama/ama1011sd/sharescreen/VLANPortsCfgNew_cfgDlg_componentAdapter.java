/*
 * Forwards only resize events to cfgDlg_componentResized on the held VlanPortsMgmt; moved, shown
 * and hidden events use ComponentAdapter's empty methods.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import java.awt.event.ComponentEvent;

class VLANPortsCfgNew_cfgDlg_componentAdapter extends java.awt.event.ComponentAdapter {
	   VlanPortsMgmt adaptee;

	   VLANPortsCfgNew_cfgDlg_componentAdapter(VlanPortsMgmt adaptee) {
	     this.adaptee = adaptee;
	   }
	   public void componentResized(ComponentEvent e) {
	     adaptee.cfgDlg_componentResized(e);
	   }
	 }
