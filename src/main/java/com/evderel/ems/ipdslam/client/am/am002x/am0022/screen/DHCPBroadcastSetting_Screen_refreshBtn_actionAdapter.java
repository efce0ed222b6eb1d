/*
 * Forwards each action event from the refresh button to
 * DHCPBroadcastSetting_Screen.refreshBtn_actionPerformed, which starts a new query thread.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class DHCPBroadcastSetting_Screen_refreshBtn_actionAdapter
  implements ActionListener {
  private DHCPBroadcastSetting_Screen adaptee;

  DHCPBroadcastSetting_Screen_refreshBtn_actionAdapter(DHCPBroadcastSetting_Screen adaptee) {
    this.adaptee = adaptee;
  }

  public void actionPerformed(ActionEvent e) {

    adaptee.refreshBtn_actionPerformed(e);
  }
}
