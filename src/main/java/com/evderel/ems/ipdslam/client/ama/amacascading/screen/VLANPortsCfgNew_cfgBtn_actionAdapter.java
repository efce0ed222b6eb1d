/*
 * Relays each ActionEvent to VlanPortsMgmt.cfgBtn_actionPerformed, passing the event unchanged to
 * the management screen given at construction.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.ActionEvent;

class VLANPortsCfgNew_cfgBtn_actionAdapter implements java.awt.event.ActionListener {
   VlanPortsMgmt adaptee;

   VLANPortsCfgNew_cfgBtn_actionAdapter(VlanPortsMgmt adaptee) {
      this.adaptee = adaptee;
   }

   public void actionPerformed(ActionEvent e) {
      adaptee.cfgBtn_actionPerformed(e);
   }
}
