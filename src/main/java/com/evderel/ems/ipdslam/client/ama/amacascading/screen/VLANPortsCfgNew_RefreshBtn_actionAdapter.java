/*
 * Relays each ActionEvent to VlanPortsMgmt.RefreshBtn_actionPerformed, keeping the management
 * screen passed at construction as its fixed target.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.ActionEvent;

class VLANPortsCfgNew_RefreshBtn_actionAdapter implements java.awt.event.ActionListener {
   VlanPortsMgmt adaptee;

   VLANPortsCfgNew_RefreshBtn_actionAdapter(VlanPortsMgmt adaptee) {
      this.adaptee = adaptee;
   }

   public void actionPerformed(ActionEvent e) {
      adaptee.RefreshBtn_actionPerformed(e);
   }
}
