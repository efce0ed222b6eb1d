/*
 * Forwards every tree selection change, including one that clears the selection, to
 * treeSelection_valueChanged on the stored VlanPortsMgmt without inspecting the event.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;

class VLANPortsCfgNew_treeSelectionAdapter implements TreeSelectionListener {
	  VlanPortsMgmt adaptee;

	  VLANPortsCfgNew_treeSelectionAdapter(VlanPortsMgmt adaptee) {
	    this.adaptee = adaptee;
	  }

	  public void valueChanged(TreeSelectionEvent e) {
	    adaptee.treeSelection_valueChanged(e);
	  }
}
