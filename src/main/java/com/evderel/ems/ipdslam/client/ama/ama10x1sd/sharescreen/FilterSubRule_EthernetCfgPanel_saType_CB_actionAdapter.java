/*
 * Relays each action event from the SA type combo box to saType_CB_actionPerformed on the panel
 * given to its constructor; jbInit registers it.
 */
package com.evderel.ems.ipdslam.client.ama.ama10x1sd.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class FilterSubRule_EthernetCfgPanel_saType_CB_actionAdapter implements ActionListener {
  private FilterSubRule_EthernetCfgPanel adaptee;

  FilterSubRule_EthernetCfgPanel_saType_CB_actionAdapter(FilterSubRule_EthernetCfgPanel adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.saType_CB_actionPerformed(e);
  }

}
