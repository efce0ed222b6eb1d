/*
 * Hands every action event it receives to ACL.deleteBtn_actionPerformed on the instance given at
 * construction, without inspecting the event.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ACL_deleteBtn_actionAdapter implements ActionListener {
   private ACL adaptee;

   ACL_deleteBtn_actionAdapter(ACL adaptee) {
     this.adaptee = adaptee;
   }

   public void actionPerformed(ActionEvent e) {
     adaptee.deleteBtn_actionPerformed(e);
   }

}
