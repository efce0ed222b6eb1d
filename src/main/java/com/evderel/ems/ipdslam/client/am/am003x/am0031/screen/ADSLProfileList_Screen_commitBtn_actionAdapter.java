/*
 * Hands every action event it receives to ADSLProfileList_Screen.commitBtn_actionPerformed on the
 * screen given at construction, with no filtering, checks or state of its own.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ADSLProfileList_Screen_commitBtn_actionAdapter implements ActionListener {
   private ADSLProfileList_Screen adaptee;

   ADSLProfileList_Screen_commitBtn_actionAdapter(ADSLProfileList_Screen adaptee) {
     this.adaptee = adaptee;
   }

   public void actionPerformed(ActionEvent e) {
     adaptee.commitBtn_actionPerformed(e);
   }

}
