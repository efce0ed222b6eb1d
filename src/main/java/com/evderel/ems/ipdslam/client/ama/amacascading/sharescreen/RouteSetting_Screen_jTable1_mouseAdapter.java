/*
 * Passes only mouse clicks to RouteSetting_Screen.jTable1_mouseClicked; other mouse events keep
 * MouseAdapter's empty handlers.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class RouteSetting_Screen_jTable1_mouseAdapter extends MouseAdapter {
   private RouteSetting_Screen adaptee;

   RouteSetting_Screen_jTable1_mouseAdapter(RouteSetting_Screen adaptee) {
     this.adaptee = adaptee;
   }

   public void mouseClicked(MouseEvent e) {
     adaptee.jTable1_mouseClicked(e);
   }
 }
