/*
 * Key listener that forwards each key release on the export button to
 * MacLimit_Screen.exportBtn_keyReleased on the screen it was built with.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class MacLimit_Screen_exportBtn_keyAdapter extends KeyAdapter {
   MacLimit_Screen adaptee;

   MacLimit_Screen_exportBtn_keyAdapter(MacLimit_Screen adaptee) {
      this.adaptee = adaptee;
   }
   public void keyReleased(KeyEvent e) {
      adaptee.exportBtn_keyReleased(e);
   }
}
