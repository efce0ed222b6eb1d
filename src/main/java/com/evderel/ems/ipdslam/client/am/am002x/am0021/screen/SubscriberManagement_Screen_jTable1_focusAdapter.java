/*
 * Extends FocusAdapter and overrides only focusGained, passing each such event to
 * jTable1_focusGained on the SubscriberManagement_Screen stored at construction; focus loss is
 * ignored.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class SubscriberManagement_Screen_jTable1_focusAdapter  extends FocusAdapter{
    private SubscriberManagement_Screen adaptee;
    SubscriberManagement_Screen_jTable1_focusAdapter(SubscriberManagement_Screen
                             adaptee) {
        this.adaptee = adaptee;
    }

  public void focusGained(FocusEvent e) {
      adaptee.jTable1_focusGained(e);
  }
}
