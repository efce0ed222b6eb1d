/*
 * Passes each key-release event to RelayInputList_Screen.modifyBtn_keyReleased; other key events
 * use KeyAdapter's empty default methods.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class RelayInputList_Screen_modifyBtn_keyAdapter extends KeyAdapter {
   RelayInputList_Screen adaptee;

   RelayInputList_Screen_modifyBtn_keyAdapter(RelayInputList_Screen adaptee) {
      this.adaptee = adaptee;
   }

   public void keyReleased(KeyEvent e)
   {
       adaptee.modifyBtn_keyReleased(e);
   }
}
