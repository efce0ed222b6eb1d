/*
 * Forwards action events from the commit button to the screen's commitBtn_actionPerformed; jbInit
 * attaches one instance, bound to that screen, to commitBtn.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class InbandOutbandIPCfg_Screen_commit_actionAdapter implements ActionListener {
  private InbandOutbandIPCfg_Screen adaptee;
  InbandOutbandIPCfg_Screen_commit_actionAdapter(InbandOutbandIPCfg_Screen adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.commitBtn_actionPerformed(e);
  }
}
