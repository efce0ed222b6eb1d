/*
 * Passes each tree selection change to IGMPSnoopingMgmt.treeSelection_valueChanged with the event
 * unchanged, leaving all selection handling to that class.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import javax.swing.event.TreeSelectionEvent;

class IgmpSnoopingCfgNew_treeSelectionAdapter implements javax.swing.event.TreeSelectionListener {
  IGMPSnoopingMgmt adaptee;

  IgmpSnoopingCfgNew_treeSelectionAdapter(IGMPSnoopingMgmt adaptee) {
    this.adaptee = adaptee;
  }

  public void valueChanged(TreeSelectionEvent e) {
    adaptee.treeSelection_valueChanged(e);
  }
}
