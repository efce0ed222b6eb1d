/*
 * Mouse listener that sends only click events from the table to jTable1_mouseClicked on the
 * MacLimit_Screen it was constructed with.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class MacLimit_Screen_jTable1_mouseAdapter extends MouseAdapter {
   private MacLimit_Screen adaptee;
   MacLimit_Screen_jTable1_mouseAdapter(MacLimit_Screen adaptee) {
      this.adaptee = adaptee;
   }
   public void mouseClicked(MouseEvent e)
   {
      adaptee.jTable1_mouseClicked(e);
   }
}
