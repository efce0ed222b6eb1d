/*
 * Forwards each key release to jButton1_keyReleased on the PortSetting_Screen given to its
 * constructor; other key events keep KeyAdapter's defaults.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class PortSetting_Screen_jButton1_keyAdapter extends KeyAdapter {
   PortSetting_Screen adaptee;
   
   PortSetting_Screen_jButton1_keyAdapter(PortSetting_Screen adaptee) {
      this.adaptee = adaptee;
   }
  
   public void keyReleased(KeyEvent e) {
      adaptee.jButton1_keyReleased(e);
   }
}
