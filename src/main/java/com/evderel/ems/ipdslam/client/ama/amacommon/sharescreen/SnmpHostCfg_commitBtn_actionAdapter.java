/*
 * Routes every ActionEvent it receives to commitBtn_actionPerformed on the SnmpHostCfg given to
 * its constructor, passing the same event object through and adding no logic of its own.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the commitBtn action events to SnmpHostCfg.
 */
class SnmpHostCfg_commitBtn_actionAdapter implements ActionListener {
  private SnmpHostCfg adaptee;

  SnmpHostCfg_commitBtn_actionAdapter(SnmpHostCfg adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.commitBtn_actionPerformed(e);
  }
}
