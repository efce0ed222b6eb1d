/*
 * Hands every action event it receives to ACL.jButton2_actionPerformed on the instance given at
 * construction, passing the event along unchanged.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ACL_jButton2_actionAdapter implements ActionListener {
   private ACL adaptee;

   ACL_jButton2_actionAdapter(ACL adaptee) {
     this.adaptee = adaptee;
   }

   public void actionPerformed(ActionEvent e) {
     adaptee.jButton2_actionPerformed(e);
   }

}
