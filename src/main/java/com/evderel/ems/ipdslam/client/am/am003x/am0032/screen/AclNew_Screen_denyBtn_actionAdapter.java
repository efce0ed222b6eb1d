/*
 * Forwards Deny button clicks to AclNew_Screen.denyBtn_actionPerformed on the screen passed in
 * when jbInit builds it.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AclNew_Screen_denyBtn_actionAdapter implements ActionListener {
  private AclNew_Screen adaptee;

  AclNew_Screen_denyBtn_actionAdapter(AclNew_Screen adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.denyBtn_actionPerformed(e);
  }
}
