/*
 * Forwards each action event from the jComboBox1 component to
 * DHCPBroadcastList_Screen.jComboBox1_actionPerformed, so the screen's handler needs no listener
 * of its own.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DHCPBroadcastList_Screen_jComboBox1_actionAdapter implements ActionListener {
  private DHCPBroadcastList_Screen adaptee;

  DHCPBroadcastList_Screen_jComboBox1_actionAdapter(DHCPBroadcastList_Screen adaptee) {
    this.adaptee = adaptee;
  
  }
  
  public void actionPerformed(ActionEvent e) {

    adaptee.jComboBox1_actionPerformed(e);
  }
}
