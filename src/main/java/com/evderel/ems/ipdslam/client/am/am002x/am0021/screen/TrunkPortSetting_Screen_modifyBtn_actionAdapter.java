/*
 * Passes each ActionEvent it receives, unchanged, to modifyBtn_actionPerformed on the
 * TrunkPortSetting_Screen instance handed to its constructor, and does no work of its own.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class TrunkPortSetting_Screen_modifyBtn_actionAdapter implements ActionListener
{
  private TrunkPortSetting_Screen adaptee;

  TrunkPortSetting_Screen_modifyBtn_actionAdapter(TrunkPortSetting_Screen adaptee)
  {
    this.adaptee = adaptee;
  }
  // Override actionPerformed
  public void actionPerformed(ActionEvent e)
  {
    adaptee.modifyBtn_actionPerformed(e);
  }

}
