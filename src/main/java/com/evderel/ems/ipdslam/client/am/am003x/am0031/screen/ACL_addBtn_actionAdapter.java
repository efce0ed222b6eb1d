/*
 * Hands every action event it receives to ACL.addBtn_actionPerformed on the instance given at
 * construction, passing the event through unchanged.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ACL_addBtn_actionAdapter implements ActionListener {
   private ACL adaptee;

   ACL_addBtn_actionAdapter(ACL adaptee) {
     this.adaptee = adaptee;
   }

   public void actionPerformed(ActionEvent e) {
     adaptee.addBtn_actionPerformed(e);
   }

}
