/*
 * Forwards key releases on the Refresh button to the screen, which clicks the button when Enter is
 * pressed while it is enabled.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class StaticLinkAggregation_Screen_refreshBtn_keyAdapter
extends KeyAdapter
{
  StaticLinkAggregation_Screen adaptee;

  StaticLinkAggregation_Screen_refreshBtn_keyAdapter(
      StaticLinkAggregation_Screen adaptee)
  {
    this.adaptee = adaptee;
  }
  public void keyReleased(KeyEvent e)
  {
    adaptee.refreshBtn_keyReleased(e);
  }
}
