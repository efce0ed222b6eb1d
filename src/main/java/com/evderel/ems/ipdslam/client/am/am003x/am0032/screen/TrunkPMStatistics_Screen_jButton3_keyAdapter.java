/*
 * Passes key releases on the Refresh button to TrunkPMStatistics_Screen.jButton3_keyReleased,
 * which clicks the button when Enter is released.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class TrunkPMStatistics_Screen_jButton3_keyAdapter extends KeyAdapter
{
  TrunkPMStatistics_Screen adaptee;

  TrunkPMStatistics_Screen_jButton3_keyAdapter(TrunkPMStatistics_Screen adaptee)
  {
    this.adaptee = adaptee;
  }

  public void keyReleased(KeyEvent e)
  {
    adaptee.jButton3_keyReleased(e);
  }
}
