/*
 * Hands each action event it receives to the list screen's showBtn_actionPerformed method
 * unchanged; its only state is the screen reference supplied at construction.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ADSLProfileList_Screen_showBtn_actionAdapter implements ActionListener {
  private ADSLProfileList_Screen adaptee;
  ADSLProfileList_Screen_showBtn_actionAdapter(ADSLProfileList_Screen adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.showBtn_actionPerformed(e);
  }
}
