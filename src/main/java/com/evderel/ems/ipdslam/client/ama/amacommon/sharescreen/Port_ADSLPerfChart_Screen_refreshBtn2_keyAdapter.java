/*
 * Forwards key presses on the refreshBtn2 button to LinePfmcMonitor.refreshBtn2_keyPressed; other
 * key events fall to the KeyAdapter's empty methods.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class Port_ADSLPerfChart_Screen_refreshBtn2_keyAdapter extends KeyAdapter
{
  private LinePfmcMonitor adaptee;
  Port_ADSLPerfChart_Screen_refreshBtn2_keyAdapter(LinePfmcMonitor adaptee)
  {
    this.adaptee = adaptee;
  }
  public void keyPressed(KeyEvent e)
  {
    adaptee.refreshBtn2_keyPressed(e);
  }
}
