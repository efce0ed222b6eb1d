/*
 * Passes key-release events from the export button of the multicast channel status screen to its
 * exportBtn_keyReleased handler, which clicks the button on Enter if it is enabled.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

// keyListener
class MulticastChannelStatus_Screen_exportBtn_keyAdapter extends KeyAdapter 
{ // Handle KeyListener event
  MulticastChannelStatus_Screen adaptee;

  MulticastChannelStatus_Screen_exportBtn_keyAdapter(MulticastChannelStatus_Screen adaptee)
  {
    this.adaptee=adaptee;
  }

  public void keyReleased(KeyEvent e)
  {
    adaptee.exportBtn_keyReleased(e);
  }
}
