/*
 * Routes every ActionEvent it receives to refreshBtn_actionPerformed on the SnmpTrapCfg given to
 * its constructor, passing the same event object through and adding no logic of its own at all.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the refreshBtn action events to SnmpTrapCfg.
 */
class SnmpTrapCfg_refreshBtn_actionAdapter implements ActionListener {
  private SnmpTrapCfg adaptee;

  SnmpTrapCfg_refreshBtn_actionAdapter(SnmpTrapCfg adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.refreshBtn_actionPerformed(e);
  }
}
