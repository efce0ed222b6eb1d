/*
 * Passes each key release to ACL.refreshBtn_keyReleased; key presses and typed keys fall through
 * to KeyAdapter's empty default handlers.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ACL_refreshBtn_keyAdapter extends KeyAdapter {
   ACL adaptee;

   ACL_refreshBtn_keyAdapter(ACL adaptee) {
     this.adaptee = adaptee;
   }

   public void keyReleased(KeyEvent e) {
     adaptee.refreshBtn_keyReleased(e);
   }
}
