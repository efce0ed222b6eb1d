/*
 * Routes every ActionEvent it receives to refreshBtn_actionPerformed on the SnmpHostCfg given to
 * its constructor, passing the same event object through and adding no logic of its own at all.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the refreshBtn action events to SnmpHostCfg.
 */
class SnmpHostCfg_refreshBtn_actionAdapter implements ActionListener {
  private SnmpHostCfg adaptee;

  SnmpHostCfg_refreshBtn_actionAdapter(SnmpHostCfg adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.refreshBtn_actionPerformed(e);
  }
}
