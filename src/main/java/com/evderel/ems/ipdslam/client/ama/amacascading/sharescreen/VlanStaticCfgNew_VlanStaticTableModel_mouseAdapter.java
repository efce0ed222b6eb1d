/*
 * Passes every mouse click on the static VLAN table, single or double, to
 * VlanStaticMgmt.VlanStaticTableModel_handleDoubleClick, with the event and its click count.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.MouseEvent;

class VlanStaticCfgNew_VlanStaticTableModel_mouseAdapter extends java.awt.event.MouseAdapter {
	   VlanStaticMgmt adaptee;

	   VlanStaticCfgNew_VlanStaticTableModel_mouseAdapter(VlanStaticMgmt adaptee) {
	     this.adaptee = adaptee;
	   }
	   public void mouseClicked(MouseEvent e) {
	     adaptee.VlanStaticTableModel_handleDoubleClick(e);
	   }
	 }
