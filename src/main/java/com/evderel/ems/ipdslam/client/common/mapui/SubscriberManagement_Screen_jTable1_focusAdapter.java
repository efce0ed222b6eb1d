/*
 * Forwards each focus-gained event to the screen's jTable1_focusGained handler and ignores focus
 * loss, which FocusAdapter leaves as an empty method.
 */
package com.evderel.ems.ipdslam.client.common.mapui;

import java.awt.event.FocusEvent;

class SubscriberManagement_Screen_jTable1_focusAdapter extends java.awt.event.FocusAdapter{
  private SubscriberManagement_Screen adaptee;

  SubscriberManagement_Screen_jTable1_focusAdapter(SubscriberManagement_Screen adaptee) {
    this.adaptee = adaptee;
  }

  public void focusGained(FocusEvent e) {
    adaptee.jTable1_focusGained(e);
  }
}
