/*
 * Forwards each action event it receives to modifyBtn_actionPerformed on the RelayInputList_Screen
 * instance given to its constructor.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RelayInputList_Screen_modifyBtn_actionAdapter implements ActionListener{
  private RelayInputList_Screen adaptee;
  RelayInputList_Screen_modifyBtn_actionAdapter(RelayInputList_Screen adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.modifyBtn_actionPerformed(e);
  }
}
