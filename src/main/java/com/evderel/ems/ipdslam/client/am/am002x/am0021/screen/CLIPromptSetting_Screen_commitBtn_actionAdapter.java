/*
 * Action listener, registered in CLIPromptSetting_Screen.jbInit, that passes each Commit button
 * click to the screen's commitBtn_actionPerformed, which runs the commit dialog.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CLIPromptSetting_Screen_commitBtn_actionAdapter implements ActionListener {
  private CLIPromptSetting_Screen adaptee;
  CLIPromptSetting_Screen_commitBtn_actionAdapter(CLIPromptSetting_Screen adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.commitBtn_actionPerformed(e);
  }
}
