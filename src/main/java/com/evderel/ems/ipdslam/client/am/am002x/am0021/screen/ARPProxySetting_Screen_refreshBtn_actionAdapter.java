/*
 * Forwards Refresh button clicks to ARPProxySetting_Screen.refreshBtn_actionPerformed, which
 * starts a new background query thread that re-reads the settings.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ARPProxySetting_Screen_refreshBtn_actionAdapter implements ActionListener {
  private ARPProxySetting_Screen adaptee;
  ARPProxySetting_Screen_refreshBtn_actionAdapter(ARPProxySetting_Screen adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.refreshBtn_actionPerformed(e);
  }
}
