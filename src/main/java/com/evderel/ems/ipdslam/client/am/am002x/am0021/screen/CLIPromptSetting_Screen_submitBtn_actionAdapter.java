/*
 * Action listener, registered in CLIPromptSetting_Screen.jbInit, that passes each Submit button
 * click to submitBtn_actionPerformed, which sends both prompt fields to the device.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CLIPromptSetting_Screen_submitBtn_actionAdapter implements ActionListener {
  private CLIPromptSetting_Screen adaptee;
  CLIPromptSetting_Screen_submitBtn_actionAdapter(CLIPromptSetting_Screen adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.submitBtn_actionPerformed(e);
  }
}
