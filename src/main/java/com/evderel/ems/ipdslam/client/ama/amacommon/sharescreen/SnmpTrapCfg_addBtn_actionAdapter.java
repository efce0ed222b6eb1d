/*
 * Routes every ActionEvent it receives to addBtn_actionPerformed on the SnmpTrapCfg given to its
 * constructor, passing the same event object through and adding no logic of its own.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the addBtn action events to SnmpTrapCfg.
 */
class SnmpTrapCfg_addBtn_actionAdapter implements ActionListener {
  private SnmpTrapCfg adaptee;

  SnmpTrapCfg_addBtn_actionAdapter(SnmpTrapCfg adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.addBtn_actionPerformed(e);
  }
}
