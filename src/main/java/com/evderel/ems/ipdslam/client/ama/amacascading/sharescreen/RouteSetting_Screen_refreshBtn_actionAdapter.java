/*
 * Forwards each action event it receives to RouteSetting_Screen.refreshBtn_actionPerformed on the
 * screen given at construction.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RouteSetting_Screen_refreshBtn_actionAdapter implements ActionListener {
   private RouteSetting_Screen adaptee;

   RouteSetting_Screen_refreshBtn_actionAdapter(RouteSetting_Screen adaptee) {
     this.adaptee = adaptee;
   }

   public void actionPerformed(ActionEvent e) {
     adaptee.refreshBtn_actionPerformed(e);
   }
 }
