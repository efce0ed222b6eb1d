/*
 * Passes each action event on to the template screen's modifyBtn_actionPerformed, so all handling
 * lives in that screen method.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.ActionEvent;

class VLANProfileTemplate_Screen_modifyBtn_actionAdapter implements java.awt.event.ActionListener
{
  private VLANProfileTemplate_Screen adaptee;

  VLANProfileTemplate_Screen_modifyBtn_actionAdapter(VLANProfileTemplate_Screen adaptee)
  {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e)
  {
    adaptee.modifyBtn_actionPerformed(e);
  }
}
