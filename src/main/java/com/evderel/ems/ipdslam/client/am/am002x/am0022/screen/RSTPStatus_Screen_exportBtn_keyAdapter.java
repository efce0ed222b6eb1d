/*
 * Passes each key-release event it receives, unchanged, to
 * RSTPStatus_Screen.exportBtn_keyReleased; other key events use KeyAdapter's empty defaults.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class RSTPStatus_Screen_exportBtn_keyAdapter extends KeyAdapter {
   RSTPStatus_Screen adaptee;

   RSTPStatus_Screen_exportBtn_keyAdapter(RSTPStatus_Screen adaptee) {
      this.adaptee = adaptee;
   }

   public void keyReleased(KeyEvent e)
   {
       adaptee.exportBtn_keyReleased(e);
   }
}
