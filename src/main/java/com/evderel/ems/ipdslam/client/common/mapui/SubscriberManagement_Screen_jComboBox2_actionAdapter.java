/*
 * Forwards each action event from the listened component unchanged to jComboBox2_actionPerformed
 * on the screen stored at construction, adding no logic of its own.
 */
package com.evderel.ems.ipdslam.client.common.mapui;

import java.awt.event.ActionEvent;

class SubscriberManagement_Screen_jComboBox2_actionAdapter implements java.awt.event.ActionListener{
  private SubscriberManagement_Screen adaptee;

  SubscriberManagement_Screen_jComboBox2_actionAdapter(SubscriberManagement_Screen adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {
    adaptee.jComboBox2_actionPerformed(e);
  }
}
