/*
 * Forwards key presses on the startPollBtn button to LinePfmcMonitor.startPollBtn_keyPressed;
 * other key events fall to the KeyAdapter's empty methods.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class Port_ADSLPerfChart_Screen_startPollBtn_keyAdapter extends KeyAdapter
{
  private LinePfmcMonitor adaptee;
  Port_ADSLPerfChart_Screen_startPollBtn_keyAdapter(LinePfmcMonitor adaptee)
  {
    this.adaptee = adaptee;
  }
  public void keyPressed(KeyEvent e)
  {
    adaptee.startPollBtn_keyPressed(e);
  }
}
