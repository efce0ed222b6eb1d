/*
 * Routes every ActionEvent it receives to addBtn_actionPerformed on the SnmpHostCfg given to its
 * constructor, passing the same event object through and adding no logic of its own.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the addBtn action events to SnmpHostCfg.
 */
class SnmpHostCfg_addBtn_actionAdapter implements ActionListener {
  private SnmpHostCfg adaptee;

  SnmpHostCfg_addBtn_actionAdapter(SnmpHostCfg adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.addBtn_actionPerformed(e);
  }
}
