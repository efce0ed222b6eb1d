/*
 * Forwards key presses on the OAM Test button to OAMTest.jButton1_keyPressed, so Enter can start
 * the test.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class OAM_Screen_jButton1_keyAdapter extends KeyAdapter
{
  private OAMTest adaptee;

  OAM_Screen_jButton1_keyAdapter(OAMTest adaptee)
  {
    this.adaptee = adaptee;
  }

  public void keyPressed(KeyEvent e) {
    this.adaptee.jButton1_keyPressed(e);
  }
}
