/*
 * Relays each ActionEvent to VlanPortsMgmt.commitBtn_actionPerformed, passing the event unchanged
 * to the management screen given at construction.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.ActionEvent;

class VLANPortsCfgNew_commitBtn_actionAdapter implements java.awt.event.ActionListener {
   VlanPortsMgmt adaptee;

   VLANPortsCfgNew_commitBtn_actionAdapter(VlanPortsMgmt adaptee) {
      this.adaptee = adaptee;
   }

   public void actionPerformed(ActionEvent e) {
      adaptee.commitBtn_actionPerformed(e);
   }
}
