/*
 * Hands every action event it receives to ACL_Screen.modifyBtn_actionPerformed on the screen given
 * at construction, passing the event through without inspecting it.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ACL_Screen_modifyBtn_actionAdapter implements ActionListener {
   private ACL_Screen adaptee;

   ACL_Screen_modifyBtn_actionAdapter(ACL_Screen adaptee) {
     this.adaptee = adaptee;
   }

   public void actionPerformed(ActionEvent e) {
     adaptee.modifyBtn_actionPerformed(e);
   }

}
