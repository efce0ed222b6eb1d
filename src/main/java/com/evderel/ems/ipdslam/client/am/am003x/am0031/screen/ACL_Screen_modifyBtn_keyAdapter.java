/*
 * Passes each key release to ACL_Screen.modifyBtn_keyReleased; key presses and typed keys are left
 * to KeyAdapter's empty default handlers.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ACL_Screen_modifyBtn_keyAdapter extends KeyAdapter {
   ACL_Screen adaptee;

   ACL_Screen_modifyBtn_keyAdapter(ACL_Screen adaptee) {
     this.adaptee = adaptee;
   }

   public void keyReleased(KeyEvent e) {
     adaptee.modifyBtn_keyReleased(e);
   }
}
