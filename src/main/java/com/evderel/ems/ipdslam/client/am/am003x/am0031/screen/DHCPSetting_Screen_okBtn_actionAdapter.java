/*
 * Forwards Submit button clicks to okBtn_actionPerformed, which calls config() to send only the
 * changed settings to the device.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DHCPSetting_Screen_okBtn_actionAdapter implements ActionListener{
  private DHCPSetting_Screen adaptee;
  DHCPSetting_Screen_okBtn_actionAdapter(DHCPSetting_Screen adaptee) {
      this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.okBtn_actionPerformed(e);
  }
}
