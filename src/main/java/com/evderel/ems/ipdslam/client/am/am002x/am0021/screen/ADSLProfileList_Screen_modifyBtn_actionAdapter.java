/*
 * Routes each action event it receives to the list screen's modifyBtn_actionPerformed method
 * unchanged, keeping the screen given at construction as its only state.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ADSLProfileList_Screen_modifyBtn_actionAdapter implements ActionListener {
  private ADSLProfileList_Screen adaptee;
  ADSLProfileList_Screen_modifyBtn_actionAdapter(ADSLProfileList_Screen adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.modifyBtn_actionPerformed(e);
  }
}
