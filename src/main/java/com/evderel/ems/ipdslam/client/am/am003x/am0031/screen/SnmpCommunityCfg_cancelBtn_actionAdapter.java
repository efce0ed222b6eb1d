/*
 * Forwards action events to cancelBtn_actionPerformed on the SnmpCommunityCfg passed to its
 * constructor, adding no logic of its own.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SnmpCommunityCfg_cancelBtn_actionAdapter
    implements ActionListener {
  private SnmpCommunityCfg adaptee;
  SnmpCommunityCfg_cancelBtn_actionAdapter(SnmpCommunityCfg adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.cancelBtn_actionPerformed(e);
  }
}
