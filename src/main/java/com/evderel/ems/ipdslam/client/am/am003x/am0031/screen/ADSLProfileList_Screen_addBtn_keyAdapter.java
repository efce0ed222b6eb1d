/*
 * Passes each key release to ADSLProfileList_Screen.addBtn_keyReleased; key presses and typed keys
 * fall through to KeyAdapter's empty default handlers.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ADSLProfileList_Screen_addBtn_keyAdapter extends KeyAdapter {
   private ADSLProfileList_Screen adaptee;

   ADSLProfileList_Screen_addBtn_keyAdapter(ADSLProfileList_Screen adaptee) {
     this.adaptee = adaptee;
   }

   public void keyReleased(KeyEvent e) {
     adaptee.addBtn_keyReleased(e);
   }
}
