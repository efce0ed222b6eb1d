/*
 * Forwards each key press on the add button to EthernetConfigrationScreen.addBtn_keyPressed, which
 * does the actual key handling; the adapter only keeps the screen reference.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class EthernetConfigrationScreen_addBtn_keyAdapter extends KeyAdapter
{

  EthernetConfigrationScreen_addBtn_keyAdapter(EthernetConfigrationScreen screen)
  {
    super();
    this.screen = screen;
  }

  public void keyPressed(KeyEvent e)
  {
    screen.addBtn_keyPressed(e);
  }

  private final EthernetConfigrationScreen screen;
}
