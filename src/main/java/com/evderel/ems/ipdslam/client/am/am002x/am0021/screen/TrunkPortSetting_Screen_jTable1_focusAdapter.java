/*
 * Sends only focus-gained events to jTable1_focusGained on the given TrunkPortSetting_Screen.
 * Focus loss falls to FocusAdapter's empty default and is ignored.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class TrunkPortSetting_Screen_jTable1_focusAdapter extends FocusAdapter
{
  private TrunkPortSetting_Screen adaptee;

  TrunkPortSetting_Screen_jTable1_focusAdapter(TrunkPortSetting_Screen adaptee)
  {
    this.adaptee = adaptee;
  }
  // Override focusGained
  public void focusGained(FocusEvent e)
  {
    adaptee.jTable1_focusGained(e);
  }

}
