/*
 * Passes key presses on the Clear button to jButton2_keyPressed, which clears the results only on
 * Enter while that button is focused and enabled.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class CheckSNMPConnectionScreen_jButton2_keyAdapter extends KeyAdapter
{
  private CheckSNMPConnectionScreen adaptee;

  CheckSNMPConnectionScreen_jButton2_keyAdapter(CheckSNMPConnectionScreen adaptee)
  {
    this.adaptee = adaptee;
  }

  public void keyPressed(KeyEvent e)
  {
    adaptee.jButton2_keyPressed(e);
  }
}
