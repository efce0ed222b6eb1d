/*
 * Forwards action events from the Submit button to DHCPSetting_Screen.okBtn_actionPerformed, which
 * sends both radio-pair values to the device.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DHCPSetting_Screen_okBtn_actionAdapter implements ActionListener
{
  private DHCPSetting_Screen adaptee;
  DHCPSetting_Screen_okBtn_actionAdapter(DHCPSetting_Screen adaptee)
  {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e)
  {
    adaptee.okBtn_actionPerformed(e);
  }
}
