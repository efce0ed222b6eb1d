/*
 * Passes action events from the submit button of the manual VLAN screen to that screen's
 * submitBtn_actionPerformed method, using the screen reference given to the constructor.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

//===================================== Event Handling Sub-Class ======
class ManualVlanSetting_Screen_submitBtn_actionAdapter implements ActionListener
{ //Handle ActionListener event
  ManualVlanSetting_Screen adaptee;

  ManualVlanSetting_Screen_submitBtn_actionAdapter(ManualVlanSetting_Screen adaptee)
  {
    this.adaptee=adaptee;
  }

  public void actionPerformed(ActionEvent e)
  {
    adaptee.submitBtn_actionPerformed(e);
  }
}
