/*
 * Forwards each ActionEvent to protocolType_CB_actionPerformed on the panel given at construction;
 * the panel's jbInit registers it on protocolType_CB.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FilterSubRule_IpCfgPanel_protocolType_CB_actionAdapter implements ActionListener {
  private FilterSubRule_IpCfgPanel adaptee;
  FilterSubRule_IpCfgPanel_protocolType_CB_actionAdapter(FilterSubRule_IpCfgPanel adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.protocolType_CB_actionPerformed(e);
  }
}
