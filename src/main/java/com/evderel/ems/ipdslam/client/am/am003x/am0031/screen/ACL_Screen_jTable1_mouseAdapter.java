/*
 * Forwards only mouse clicks to ACL_Screen.jTable1_mouseClicked; presses, releases, enters and
 * exits reach MouseAdapter's empty defaults and are dropped.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class ACL_Screen_jTable1_mouseAdapter extends MouseAdapter {
   private ACL_Screen adaptee;

   ACL_Screen_jTable1_mouseAdapter(ACL_Screen adaptee) {
      this.adaptee = adaptee;
   }

   public void mouseClicked(MouseEvent e) {
      adaptee.jTable1_mouseClicked(e);
   }
}
