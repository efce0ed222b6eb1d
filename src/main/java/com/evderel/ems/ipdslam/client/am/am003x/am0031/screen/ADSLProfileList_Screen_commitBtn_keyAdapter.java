/*
 * Passes each key release to ADSLProfileList_Screen.commitBtn_keyReleased; other key events are
 * dropped because KeyAdapter's remaining methods do nothing.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ADSLProfileList_Screen_commitBtn_keyAdapter extends KeyAdapter {
   private ADSLProfileList_Screen adaptee;

   ADSLProfileList_Screen_commitBtn_keyAdapter(ADSLProfileList_Screen adaptee) {
     this.adaptee = adaptee;
   }

   public void keyReleased(KeyEvent e) {
     adaptee.commitBtn_keyReleased(e);
   }
}
