/*
 * Forwards each action event it receives to cancelBtn_actionPerformed on the RelayInputList_Screen
 * instance given to its constructor.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RelayInputList_Screen_cancelBtn_actionAdapter implements ActionListener{
  private RelayInputList_Screen adaptee;
  RelayInputList_Screen_cancelBtn_actionAdapter(RelayInputList_Screen adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.cancelBtn_actionPerformed(e);
  }
}
