/*
 * Forwards every action event from the Refresh button, unchanged, to refreshBtn_actionPerformed on
 * the screen passed to its constructor.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DHCPBroadcastSetting_Screen_refreshBtn_actionAdapter implements ActionListener {
   private DHCPBroadcastSetting_Screen adaptee;
   DHCPBroadcastSetting_Screen_refreshBtn_actionAdapter(DHCPBroadcastSetting_Screen adaptee) {
      this.adaptee = adaptee;
   }
   public void actionPerformed(ActionEvent e) {
      adaptee.refreshBtn_actionPerformed(e);
   }
}
