/*
 * Passes each key-release event to startPollBtn_keyReleased on the PortDSlCurrentPMChart_Screen
 * given to its constructor; other key events keep KeyAdapter's empty handlers.
 */
package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

class PortDSlCurrentPMChart_Screen_startPollBtn_keyAdapter extends KeyAdapter {
PortDSlCurrentPMChart_Screen adaptee;
   
   PortDSlCurrentPMChart_Screen_startPollBtn_keyAdapter(PortDSlCurrentPMChart_Screen adaptee) {
      this.adaptee = adaptee;
   }
  
   public void keyReleased(KeyEvent e) {
      adaptee.startPollBtn_keyReleased(e);
   }
}
