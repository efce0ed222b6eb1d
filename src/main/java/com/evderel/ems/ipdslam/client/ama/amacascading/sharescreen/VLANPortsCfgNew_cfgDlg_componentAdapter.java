/*
 * Forwards resize events to cfgDlg_componentResized of the stored VlanPortsMgmt; moves, shows and
 * hides keep ComponentAdapter's empty handlers and are dropped.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;

class VLANPortsCfgNew_cfgDlg_componentAdapter extends ComponentAdapter {
	  VlanPortsMgmt adaptee;

	  VLANPortsCfgNew_cfgDlg_componentAdapter(VlanPortsMgmt adaptee) {
	    this.adaptee = adaptee;
	  }

	  public void componentResized(ComponentEvent e) {
	    adaptee.cfgDlg_componentResized(e);
	  }
}
