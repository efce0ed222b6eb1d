/*
 * Sends only mouse clicks to jTable1_mouseClicked on the given TrunkPortSetting_Screen. Presses,
 * releases and other mouse events fall to MouseAdapter's empty defaults.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class TrunkPortSetting_Screen_jTable1_mouseAdapter extends MouseAdapter
{
  private TrunkPortSetting_Screen adaptee;

  TrunkPortSetting_Screen_jTable1_mouseAdapter(TrunkPortSetting_Screen adaptee)
  {
    this.adaptee = adaptee;
  }
  // Override mouseClicked
  public void mouseClicked(MouseEvent e)
  {
    adaptee.jTable1_mouseClicked(e);
  }

}
