/*
 * Passes each key-release event to refreshBtn_keyReleased on the given STP_Screen; key presses and
 * typed keys fall to KeyAdapter's empty methods.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class STP_Screen_refreshBtn_keyAdapter
        extends KeyAdapter
{
    STP_Screen adaptee;
    STP_Screen_refreshBtn_keyAdapter(STP_Screen adaptee)
    {
      this.adaptee = adaptee;
    }
    public void keyReleased(KeyEvent e)
    {
      adaptee.refreshBtn_keyReleased(e);
    }
  }
