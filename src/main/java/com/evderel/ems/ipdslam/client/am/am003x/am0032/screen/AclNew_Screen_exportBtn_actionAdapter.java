/*
 * Forwards Export button clicks to AclNew_Screen.exportBtn_actionPerformed on the screen passed in
 * when jbInit builds it.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AclNew_Screen_exportBtn_actionAdapter implements ActionListener {
  private AclNew_Screen adaptee;

  AclNew_Screen_exportBtn_actionAdapter(AclNew_Screen adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.exportBtn_actionPerformed(e);
  }
}
