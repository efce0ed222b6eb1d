/*
 * Relays key releases on the refresh button to IOControl_Screen's refreshBtn_keyReleased, while
 * other key callbacks keep KeyAdapter's empty defaults.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class IOControl_Screen_refreshBtn_keyAdapter extends KeyAdapter{
   IOControl_Screen adaptee;
   IOControl_Screen_refreshBtn_keyAdapter(IOControl_Screen adaptee) {
     this.adaptee = adaptee;
   }
   public void keyReleased(KeyEvent e) {
     adaptee.refreshBtn_keyReleased(e);
   }
}
