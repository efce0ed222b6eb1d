/*
 * Action listener that forwards each refresh button action event to refreshBtn_actionPerformed on
 * the MacLimit_Screen instance passed to its constructor.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class MacLimit_Screen_refreshBtn_actionAdapter implements ActionListener {
   private MacLimit_Screen adaptee;

   MacLimit_Screen_refreshBtn_actionAdapter(MacLimit_Screen adaptee) {
     this.adaptee = adaptee;
   }
   public void actionPerformed(ActionEvent e) {
     adaptee.refreshBtn_actionPerformed(e);
   }
}
