/*
 * Forwards Commit button clicks to LimitMACScreen.commitBtn_actionPerformed on the panel instance
 * given at construction.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class LimitMACScreen_commitBtn_actionAdapter implements ActionListener
{
  private LimitMACScreen adaptee;
  LimitMACScreen_commitBtn_actionAdapter(LimitMACScreen adaptee)
  {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e)
  {
    adaptee.commitBtn_actionPerformed(e);
  }
}
