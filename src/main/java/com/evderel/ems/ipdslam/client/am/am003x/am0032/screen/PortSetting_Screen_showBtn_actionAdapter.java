/*
 * Passes every action event it receives to the PortSetting_Screen given at construction, by
 * calling that screen's showBtn_actionPerformed with the same event.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class PortSetting_Screen_showBtn_actionAdapter implements ActionListener {
  private PortSetting_Screen adaptee;

  PortSetting_Screen_showBtn_actionAdapter(PortSetting_Screen adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.showBtn_actionPerformed(e);
  }
}
