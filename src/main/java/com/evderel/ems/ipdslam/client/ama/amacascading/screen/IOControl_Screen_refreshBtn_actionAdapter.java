/*
 * Forwards each action event from the refresh button to IOControl_Screen's
 * refreshBtn_actionPerformed, so the screen holds all of the handler logic.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class IOControl_Screen_refreshBtn_actionAdapter implements ActionListener{
   private IOControl_Screen adaptee;
   IOControl_Screen_refreshBtn_actionAdapter(IOControl_Screen adaptee) {
     this.adaptee = adaptee;
   }
   public void actionPerformed(ActionEvent e) {
       adaptee.refreshBtn_actionPerformed(e);
   }
}
