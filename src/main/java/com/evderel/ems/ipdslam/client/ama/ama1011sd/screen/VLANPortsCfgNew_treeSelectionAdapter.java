/*
 * Forwards every tree selection change, including deselection and programmatic selection, to
 * VlanPortsMgmt.treeSelection_valueChanged, passing the event unchanged.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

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
