/*
 * Routes every ActionEvent it receives to okBtn_actionPerformed on the SnmpTrapCfg given to its
 * constructor, passing the same event object through and adding no logic of its own.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the okBtn action events to SnmpTrapCfg.
 */
class SnmpTrapCfg_okBtn_actionAdapter implements ActionListener {
  private SnmpTrapCfg adaptee;

  SnmpTrapCfg_okBtn_actionAdapter(SnmpTrapCfg adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.okBtn_actionPerformed(e);
  }
}
