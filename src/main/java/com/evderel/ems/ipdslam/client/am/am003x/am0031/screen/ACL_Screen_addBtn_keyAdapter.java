/*
 * Forwards each key release to ACL_Screen.addBtn_keyReleased; key presses and typed keys fall
 * through to KeyAdapter's empty default handlers.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ACL_Screen_addBtn_keyAdapter extends KeyAdapter {
   ACL_Screen adaptee;

   ACL_Screen_addBtn_keyAdapter(ACL_Screen adaptee) {
     this.adaptee = adaptee;
   }

   public void keyReleased(KeyEvent e) {
     adaptee.addBtn_keyReleased(e);
   }
}
