/*
 * Passes each key release to ACL.jButton2_keyReleased; other key events reach only KeyAdapter's
 * empty defaults.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ACL_jButton2_keyAdapter extends KeyAdapter {
   ACL adaptee;

   ACL_jButton2_keyAdapter(ACL adaptee) {
     this.adaptee = adaptee;
   }

   public void keyReleased(KeyEvent e) {
     adaptee.jButton2_keyReleased(e);
   }
}
