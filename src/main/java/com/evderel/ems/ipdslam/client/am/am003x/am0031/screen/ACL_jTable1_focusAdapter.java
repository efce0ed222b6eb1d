package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

/**
 * Forwards focus gain and focus loss of jTable1 to ACL.
 */
class ACL_jTable1_focusAdapter extends FocusAdapter {
   private ACL adaptee;

   ACL_jTable1_focusAdapter(ACL adaptee) {
     this.adaptee = adaptee;
   }

   public void focusGained(FocusEvent e) {
     adaptee.jTable1_focusGained(e);
   }

   public void focusLost(FocusEvent e) {
     adaptee.jTable1_focusLost(e);
   }
}
