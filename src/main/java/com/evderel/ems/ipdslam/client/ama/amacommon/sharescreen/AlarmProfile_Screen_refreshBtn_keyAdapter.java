/*
 * Passes every key press on the Refresh button to AlarmProfileScreen.refreshBtn_keyPressed for
 * handling.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class AlarmProfile_Screen_refreshBtn_keyAdapter extends KeyAdapter
{
  private AlarmProfileScreen adaptee;
  AlarmProfile_Screen_refreshBtn_keyAdapter(AlarmProfileScreen adaptee)
  {
    this.adaptee = adaptee;
  }
  public void keyPressed(KeyEvent e)
  {
    adaptee.refreshBtn_keyPressed(e);
  }
}
