/*
 * Routes every ActionEvent it receives to deleteBtn_actionPerformed on the SnmpHostCfg given to
 * its constructor, passing the same event object through and adding no logic of its own.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the deleteBtn action events to SnmpHostCfg.
 */
class SnmpHostCfg_deleteBtn_actionAdapter implements ActionListener {
  private SnmpHostCfg adaptee;

  SnmpHostCfg_deleteBtn_actionAdapter(SnmpHostCfg adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.deleteBtn_actionPerformed(e);
  }
}
