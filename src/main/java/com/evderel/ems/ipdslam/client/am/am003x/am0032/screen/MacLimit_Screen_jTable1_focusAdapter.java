/*
 * Focus listener that routes focus gained and focus lost on the table to the matching
 * jTable1_focusGained and jTable1_focusLost methods of MacLimit_Screen.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

class MacLimit_Screen_jTable1_focusAdapter extends FocusAdapter {
   private MacLimit_Screen adaptee;
   MacLimit_Screen_jTable1_focusAdapter(MacLimit_Screen adaptee) {
      this.adaptee = adaptee;
   }
   public void focusGained(FocusEvent e)
   {
      adaptee.jTable1_focusGained(e);
   }
   public void focusLost(FocusEvent e)
   {
      adaptee.jTable1_focusLost(e);
   }
}
