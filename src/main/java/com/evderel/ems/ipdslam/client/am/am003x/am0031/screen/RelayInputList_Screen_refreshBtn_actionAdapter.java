/*
 * Forwards each action event from refreshBtn to RelayInputList_Screen.refreshBtn_actionPerformed,
 * so the screen itself holds all of the handling logic for that button.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RelayInputList_Screen_refreshBtn_actionAdapter implements ActionListener {
  private RelayInputList_Screen adaptee;

  RelayInputList_Screen_refreshBtn_actionAdapter(RelayInputList_Screen adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.refreshBtn_actionPerformed(e);
  }
}
