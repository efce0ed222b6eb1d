/*
 * Action listener, registered in CLIPromptSetting_Screen.jbInit, that passes each Refresh button
 * click to refreshBtn_actionPerformed, which starts a new query thread on the screen.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CLIPromptSetting_Screen_refreshBtn_actionAdapter implements ActionListener {
  private CLIPromptSetting_Screen adaptee;
  CLIPromptSetting_Screen_refreshBtn_actionAdapter(CLIPromptSetting_Screen adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.refreshBtn_actionPerformed(e);
  }
}
