/*
 * Sends every mouse click on a VlanPortsMgmt table to its JTableDoubleClicked method; the target
 * field is package-visible.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class VLANPortsCfgNewTable_mouseAdapter extends MouseAdapter {
	  VlanPortsMgmt adaptee;

	  VLANPortsCfgNewTable_mouseAdapter(VlanPortsMgmt adaptee) {
	    this.adaptee = adaptee;
	  }

	  /**
	   * getClickCount is not checked, so single clicks also reach JTableDoubleClicked, which must
	   * filter them.
	   */
	  public void mouseClicked(MouseEvent e) {
	    adaptee.JTableDoubleClicked(e);
	  }
}
