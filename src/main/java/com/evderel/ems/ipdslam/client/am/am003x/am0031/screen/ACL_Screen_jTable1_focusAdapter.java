/*
 * Relays both kinds of focus change to the screen: a gain goes to jTable1_focusGained and a loss
 * to jTable1_focusLost, each getting the FocusEvent unchanged.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class ACL_Screen_jTable1_focusAdapter extends FocusAdapter{
  private ACL_Screen adaptee;

  ACL_Screen_jTable1_focusAdapter(ACL_Screen adaptee) {
    this.adaptee = adaptee;
  }

  public void focusGained(FocusEvent e) {
	  adaptee.jTable1_focusGained(e);
  }

  public void focusLost(FocusEvent e) {
    adaptee.jTable1_focusLost(e);
  }
}
