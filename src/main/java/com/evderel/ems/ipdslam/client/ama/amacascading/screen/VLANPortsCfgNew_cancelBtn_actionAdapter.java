/*
 * Relays each ActionEvent to VlanPortsMgmt.cancelBtn_actionPerformed, passing the event unchanged
 * to the management screen given at construction.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.ActionEvent;

class VLANPortsCfgNew_cancelBtn_actionAdapter implements java.awt.event.ActionListener {
   VlanPortsMgmt adaptee;

   VLANPortsCfgNew_cancelBtn_actionAdapter(VlanPortsMgmt adaptee) {
      this.adaptee = adaptee;
   }

   public void actionPerformed(ActionEvent e) {
      adaptee.cancelBtn_actionPerformed(e);
   }
}
