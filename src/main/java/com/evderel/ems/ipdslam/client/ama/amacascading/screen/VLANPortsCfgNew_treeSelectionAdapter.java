/*
 * Relays each tree selection change to VlanPortsMgmt.treeSelection_valueChanged, passing the
 * TreeSelectionEvent, with its added and removed paths, through unchanged.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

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
