/*
 * Passes each key-release event it receives to RSTPStatus_Screen.refreshBtn_keyReleased; key
 * presses and typed keys fall to KeyAdapter's empty defaults.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class RSTPStatus_Screen_refreshBtn_keyAdapter extends KeyAdapter {
   RSTPStatus_Screen adaptee;

   RSTPStatus_Screen_refreshBtn_keyAdapter(RSTPStatus_Screen adaptee) {
      this.adaptee = adaptee;
   }

   public void keyReleased(KeyEvent e)
   {
       adaptee.refreshBtn_keyReleased(e);
   }
}
