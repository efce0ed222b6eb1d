/*
 * Forwards action events from the Commit button, where jbInit registers it, to the screen's
 * commitBtn_actionPerformed handler.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class InbandOutbandIPCfg_Screen_commit_actionAdapter
  implements ActionListener
{
  private InbandOutbandIPCfg_Screen adaptee;

  InbandOutbandIPCfg_Screen_commit_actionAdapter(InbandOutbandIPCfg_Screen adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    this.adaptee.commitBtn_actionPerformed(e);
  }
}
