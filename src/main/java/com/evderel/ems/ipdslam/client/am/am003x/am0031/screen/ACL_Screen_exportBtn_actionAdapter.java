/*
 * Hands every action event it receives to ACL_Screen.exportBtn_actionPerformed on the screen
 * passed to the constructor, adding no checks or state of its own.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ACL_Screen_exportBtn_actionAdapter implements ActionListener {
   private ACL_Screen adaptee;

   ACL_Screen_exportBtn_actionAdapter(ACL_Screen adaptee) {
     this.adaptee = adaptee;
   }

   public void actionPerformed(ActionEvent e) {
     adaptee.exportBtn_actionPerformed(e);
   }


}
