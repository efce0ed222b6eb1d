/*
 * Forwards action events from the priority type combo to priorityType_CB_actionPerformed on the
 * panel it was built with; jbInit registers one per panel.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FilterSubRule_EthernetCfgPanel_priorityType_CB_actionAdapter implements
  ActionListener {
  private FilterSubRule_EthernetCfgPanel adaptee;
  FilterSubRule_EthernetCfgPanel_priorityType_CB_actionAdapter(FilterSubRule_EthernetCfgPanel adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.priorityType_CB_actionPerformed(e);
  }
}
