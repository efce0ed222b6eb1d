/*
 * Passes each action event on to the list screen's showBtn_actionPerformed, so all handling lives
 * in that screen method.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.ActionEvent;

class VLANProfileList_Screen_showBtn_actionAdapter implements java.awt.event.ActionListener
{
  private VLANProfileList_Screen adaptee;

  VLANProfileList_Screen_showBtn_actionAdapter(VLANProfileList_Screen adaptee)
  {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e)
  {
    adaptee.showBtn_actionPerformed(e);
  }
}
