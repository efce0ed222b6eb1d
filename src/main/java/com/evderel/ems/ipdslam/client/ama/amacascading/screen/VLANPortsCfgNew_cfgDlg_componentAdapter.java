/*
 * Relays size-change notifications to VlanPortsMgmt.cfgDlg_componentResized; move, show and hide
 * events fall to ComponentAdapter's empty default methods.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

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
