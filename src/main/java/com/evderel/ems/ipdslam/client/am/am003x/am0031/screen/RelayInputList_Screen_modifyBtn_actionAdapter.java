/*
 * Forwards each action event from modifyBtn to RelayInputList_Screen.modifyBtn_actionPerformed, so
 * the screen itself holds all of the handling logic for that button.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RelayInputList_Screen_modifyBtn_actionAdapter implements ActionListener {
  private RelayInputList_Screen adaptee;

  RelayInputList_Screen_modifyBtn_actionAdapter(RelayInputList_Screen adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.modifyBtn_actionPerformed(e);
  }
}
