/*
 * Action listener that hands each action event, unchanged, to refreshBtn_actionPerformed on the
 * EthernetConfigrationScreen passed to its constructor, and keeps no other state.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EthernetConfigrationScreen_refreshBtn_actionAdapter implements ActionListener {
  EthernetConfigrationScreen adaptee;

  EthernetConfigrationScreen_refreshBtn_actionAdapter(EthernetConfigrationScreen adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.refreshBtn_actionPerformed(e);
  }
}
