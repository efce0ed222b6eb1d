/*
 * Forwards clicks on the Refresh button to AlarmProfileScreen.refreshBtn_actionPerformed, keeping
 * the listener outside the screen class.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AlarmProfile_Screen_refreshBtn_actionAdapter  implements ActionListener{
  private AlarmProfileScreen adaptee;
  AlarmProfile_Screen_refreshBtn_actionAdapter(AlarmProfileScreen adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.refreshBtn_actionPerformed(e);
  }
}
