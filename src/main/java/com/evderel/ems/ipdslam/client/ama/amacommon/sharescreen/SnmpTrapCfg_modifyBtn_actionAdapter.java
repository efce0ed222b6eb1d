/*
 * Routes every ActionEvent it receives to modifyBtn_actionPerformed on the SnmpTrapCfg given to
 * its constructor, passing the same event object through and adding no logic of its own.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the modifyBtn action events to SnmpTrapCfg.
 */
class SnmpTrapCfg_modifyBtn_actionAdapter implements ActionListener {
  private SnmpTrapCfg adaptee;

  SnmpTrapCfg_modifyBtn_actionAdapter(SnmpTrapCfg adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.modifyBtn_actionPerformed(e);
  }
}
