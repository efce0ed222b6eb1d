/*
 * Passes each action event it receives, unchanged, to exportBtn_actionPerformed on the
 * LACPStatus_Screen given to its constructor, keeping no other state.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class LACPStatus_Screen_exportBtn_actionAdapter implements ActionListener
{
  private LACPStatus_Screen adaptee;
  LACPStatus_Screen_exportBtn_actionAdapter(LACPStatus_Screen adaptee)
  {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e)
  {
    adaptee.exportBtn_actionPerformed(e);
  }
}
