/*
 * Passes every action event it receives to addBtn_actionPerformed on the RouteSetting_Screen it
 * was built with; jbInit attaches it to the Add button.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RouteSetting_Screen_addBtn_actionAdapter implements ActionListener {
  private RouteSetting_Screen adaptee;
  RouteSetting_Screen_addBtn_actionAdapter(RouteSetting_Screen adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.addBtn_actionPerformed(e);
  }
}
