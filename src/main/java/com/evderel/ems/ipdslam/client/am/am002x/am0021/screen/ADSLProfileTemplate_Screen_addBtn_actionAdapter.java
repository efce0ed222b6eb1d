/*
 * Routes every action event it receives to the template screen's addBtn_actionPerformed method,
 * passing the ActionEvent through unchanged; the target screen is fixed once at construction.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ADSLProfileTemplate_Screen_addBtn_actionAdapter implements ActionListener {
  private ADSLProfileTemplate_Screen adaptee;
  ADSLProfileTemplate_Screen_addBtn_actionAdapter(ADSLProfileTemplate_Screen adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.addBtn_actionPerformed(e);
  }
}
