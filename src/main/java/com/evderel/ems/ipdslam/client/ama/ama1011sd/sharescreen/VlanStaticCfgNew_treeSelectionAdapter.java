/*
 * Relays every selection change from the tree it listens to to
 * VlanStaticMgmt.treeSelection_valueChanged; the event carries the paths that were added and
 * removed.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import javax.swing.event.TreeSelectionEvent;

class VlanStaticCfgNew_treeSelectionAdapter implements javax.swing.event.TreeSelectionListener {
  VlanStaticMgmt adaptee;

  VlanStaticCfgNew_treeSelectionAdapter(VlanStaticMgmt adaptee) {
    this.adaptee = adaptee;
  }

  public void valueChanged(TreeSelectionEvent e) {
    adaptee.treeSelection_valueChanged(e);
  }
}
