/*
 * Forwards each ActionEvent to daType_CB_actionPerformed on the panel given at construction; the
 * panel's jbInit registers it on daType_CB.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FilterSubRule_IpCfgPanel_daType_CB_actionAdapter implements ActionListener {
  private FilterSubRule_IpCfgPanel adaptee;
  FilterSubRule_IpCfgPanel_daType_CB_actionAdapter(FilterSubRule_IpCfgPanel adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.daType_CB_actionPerformed(e);
  }
}
