/*
 * Passes each key release to ACL.deleteBtn_keyReleased; key presses and typed keys fall through to
 * KeyAdapter's empty defaults.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ACL_deleteBtn_keyAdapter extends KeyAdapter {
   ACL adaptee;

   ACL_deleteBtn_keyAdapter(ACL adaptee) {
     this.adaptee = adaptee;
   }

   public void keyReleased(KeyEvent e) {
     adaptee.deleteBtn_keyReleased(e);
   }
}
