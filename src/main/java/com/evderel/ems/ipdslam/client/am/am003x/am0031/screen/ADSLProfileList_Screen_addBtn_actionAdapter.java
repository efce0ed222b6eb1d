/*
 * Hands every action event it receives to ADSLProfileList_Screen.addBtn_actionPerformed on the
 * screen given at construction, passing the event through unchanged and keeping no state.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ADSLProfileList_Screen_addBtn_actionAdapter implements ActionListener {
   private ADSLProfileList_Screen adaptee;

   ADSLProfileList_Screen_addBtn_actionAdapter(ADSLProfileList_Screen adaptee) {
     this.adaptee = adaptee;
   }

   public void actionPerformed(ActionEvent e) {
     adaptee.addBtn_actionPerformed(e);
   }

}
