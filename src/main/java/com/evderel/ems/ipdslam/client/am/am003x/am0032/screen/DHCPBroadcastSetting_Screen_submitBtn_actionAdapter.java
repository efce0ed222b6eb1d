/*
 * Forwards every action event from the Submit button, unchanged, to submitBtn_actionPerformed on
 * the screen passed to its constructor.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DHCPBroadcastSetting_Screen_submitBtn_actionAdapter implements ActionListener {
   private DHCPBroadcastSetting_Screen adaptee;
   DHCPBroadcastSetting_Screen_submitBtn_actionAdapter(DHCPBroadcastSetting_Screen adaptee) {
      this.adaptee = adaptee;
   }
   public void actionPerformed(ActionEvent e) {
      adaptee.submitBtn_actionPerformed(e);
   }
}
