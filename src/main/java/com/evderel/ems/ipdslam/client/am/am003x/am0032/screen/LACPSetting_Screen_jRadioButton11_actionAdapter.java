/*
 * Passes each action event it receives, unchanged, to jRadioButton11_actionPerformed on the
 * LACPSetting_Screen given to its constructor, keeping no other state.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class LACPSetting_Screen_jRadioButton11_actionAdapter implements ActionListener
{
  private LACPSetting_Screen adaptee;
  LACPSetting_Screen_jRadioButton11_actionAdapter(LACPSetting_Screen adaptee)
  {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e)
  {
    adaptee.jRadioButton11_actionPerformed(e);
  }
}
