/*
 * Forwards each action event it receives to RouteSetting_Screen.addOKBtn_actionPerformed on the
 * screen given at construction.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class RouteSetting_Screen_addOKBtn_actionAdapter implements ActionListener {
   private RouteSetting_Screen adaptee;

   RouteSetting_Screen_addOKBtn_actionAdapter(RouteSetting_Screen adaptee) {
     this.adaptee = adaptee;
   }

   public void actionPerformed(ActionEvent e) {
     adaptee.addOKBtn_actionPerformed(e);
   }
 }
