/*
 * Passes each action event on to the template screen's addBtn_actionPerformed, so all handling
 * lives in that screen method.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.ActionEvent;

class VLANProfileTemplate_Screen_addBtn_actionAdapter implements java.awt.event.ActionListener
{
  private VLANProfileTemplate_Screen adaptee;

  VLANProfileTemplate_Screen_addBtn_actionAdapter(VLANProfileTemplate_Screen adaptee)
  {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e)
  {
    adaptee.addBtn_actionPerformed(e);
  }
}
