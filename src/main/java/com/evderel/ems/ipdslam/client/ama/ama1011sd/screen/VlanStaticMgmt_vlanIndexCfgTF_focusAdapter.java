/*
 * Forwards loss of focus on the VLAN index field to VlanStaticMgmt.vlanIndexCfgTF_focusLost; focus
 * gain keeps FocusAdapter's empty default.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class VlanStaticMgmt_vlanIndexCfgTF_focusAdapter extends FocusAdapter {
  private VlanStaticMgmt adaptee;

  VlanStaticMgmt_vlanIndexCfgTF_focusAdapter(VlanStaticMgmt adaptee) {
    this.adaptee = adaptee;
  }

  public void focusLost(FocusEvent e) {
    adaptee.vlanIndexCfgTF_focusLost(e);
  }
}
