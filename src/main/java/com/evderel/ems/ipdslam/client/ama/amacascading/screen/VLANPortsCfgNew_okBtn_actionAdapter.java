/*
 * Relays each ActionEvent to VlanPortsMgmt.okBtn_actionPerformed, passing the event unchanged to
 * the screen given at construction.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.ActionEvent;

class VLANPortsCfgNew_okBtn_actionAdapter implements java.awt.event.ActionListener {
   VlanPortsMgmt adaptee;

   VLANPortsCfgNew_okBtn_actionAdapter(VlanPortsMgmt adaptee) {
      this.adaptee = adaptee;
   }

   public void actionPerformed(ActionEvent e) {
      adaptee.okBtn_actionPerformed(e);
   }
}
