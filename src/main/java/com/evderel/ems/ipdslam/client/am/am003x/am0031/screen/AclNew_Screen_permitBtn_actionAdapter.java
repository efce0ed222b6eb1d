/*
 * Forwards each action event from the button it is registered on to
 * AclNew_Screen.permitBtn_actionPerformed, keeping that screen as its only state.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AclNew_Screen_permitBtn_actionAdapter implements ActionListener {
  private AclNew_Screen adaptee;

  AclNew_Screen_permitBtn_actionAdapter(AclNew_Screen adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.permitBtn_actionPerformed(e);
  }
}
