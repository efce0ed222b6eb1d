/*
 * Forwards each action event from commitBtn to RelayInputList_Screen.commitBtn_actionPerformed, so
 * the screen itself holds all of the handling logic for that button.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RelayInputList_Screen_commitBtn_actionAdapter implements ActionListener {
  private RelayInputList_Screen adaptee;

  RelayInputList_Screen_commitBtn_actionAdapter(RelayInputList_Screen adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.commitBtn_actionPerformed(e);
  }
}
