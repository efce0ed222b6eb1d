/*
 * Passes every key press it receives to RouteSetting_Screen.deleteBtn_keyPressed on the screen
 * given at construction.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class RouteSetting_Screen_deleteBtn_keyAdapter extends KeyAdapter {
   private RouteSetting_Screen adaptee;

   RouteSetting_Screen_deleteBtn_keyAdapter(RouteSetting_Screen adaptee) {
     this.adaptee = adaptee;
   }

   public void keyPressed(KeyEvent e) {
     adaptee.deleteBtn_keyPressed(e);
   }
 }
