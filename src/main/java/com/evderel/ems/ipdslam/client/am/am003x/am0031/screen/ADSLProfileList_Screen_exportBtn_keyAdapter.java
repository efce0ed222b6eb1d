/*
 * Passes each key release to ADSLProfileList_Screen.exportBtn_keyReleased; other key events fall
 * through to KeyAdapter's empty default methods.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class ADSLProfileList_Screen_exportBtn_keyAdapter extends KeyAdapter {
   private ADSLProfileList_Screen adaptee;

   ADSLProfileList_Screen_exportBtn_keyAdapter(ADSLProfileList_Screen adaptee) {
     this.adaptee = adaptee;
   }

   public void keyReleased(KeyEvent e) {
     adaptee.exportBtn_keyReleased(e);
   }
}
