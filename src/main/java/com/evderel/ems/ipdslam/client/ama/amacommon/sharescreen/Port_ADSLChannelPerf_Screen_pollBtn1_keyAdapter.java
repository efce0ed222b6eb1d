/*
 * Forwards key presses on the pollBtn1 button to ChannelPfmcMonitor.pollBtn1_keyPressed; other key
 * events fall to the KeyAdapter's empty methods.
 */
package com.evderel.ems.ipdslam.client.ama.amacommon.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class Port_ADSLChannelPerf_Screen_pollBtn1_keyAdapter extends KeyAdapter
{
  private ChannelPfmcMonitor adaptee;
  Port_ADSLChannelPerf_Screen_pollBtn1_keyAdapter(ChannelPfmcMonitor adaptee)
  {
    this.adaptee = adaptee;
  }
  public void keyPressed(KeyEvent e)
  {
    adaptee.pollBtn1_keyPressed(e);
  }
}
