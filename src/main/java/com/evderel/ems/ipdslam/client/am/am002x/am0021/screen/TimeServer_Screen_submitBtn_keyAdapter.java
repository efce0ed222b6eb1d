/*
 * Sends only key releases to submitBtn_keyReleased on the given TimeServer_Screen. Presses and
 * typed keys fall to KeyAdapter's empty defaults.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0021.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class TimeServer_Screen_submitBtn_keyAdapter extends KeyAdapter
{
  TimeServer_Screen adaptee;

  TimeServer_Screen_submitBtn_keyAdapter(TimeServer_Screen adaptee)
  {
    this.adaptee = adaptee;
  }

  public void keyReleased(KeyEvent e)
  {
    adaptee.submitBtn_keyReleased(e);
  }
}
