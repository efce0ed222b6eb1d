/*
 * Passes each key release to ACL.cancelBtn_keyReleased, leaving key presses and typed keys to
 * KeyAdapter's empty default handlers.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ACL_cancelBtn_keyAdapter extends KeyAdapter {
   ACL adaptee;

   ACL_cancelBtn_keyAdapter(ACL adaptee) {
     this.adaptee = adaptee;
   }

   public void keyReleased(KeyEvent e) {
     adaptee.cancelBtn_keyReleased(e);
   }
}
