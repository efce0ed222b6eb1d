/*
 * Forwards each action event from the button it is registered on to
 * ADSLProfileTemplate_Screen.refreshBtn_actionPerformed, keeping that screen as its only state.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ADSLProfileTemplate_Screen_refreshBtn_actionAdapter
    implements ActionListener {
  private ADSLProfileTemplate_Screen adaptee;
  ADSLProfileTemplate_Screen_refreshBtn_actionAdapter(ADSLProfileTemplate_Screen
      adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.refreshBtn_actionPerformed(e);
  }
}
