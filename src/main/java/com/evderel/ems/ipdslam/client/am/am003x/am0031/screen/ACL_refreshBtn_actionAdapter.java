/*
 * Hands every action event it receives to ACL.refreshBtn_actionPerformed on the instance given at
 * construction, with no checks of its own.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ACL_refreshBtn_actionAdapter implements ActionListener {
   private ACL adaptee;

   ACL_refreshBtn_actionAdapter(ACL adaptee) {
     this.adaptee = adaptee;
   }

   public void actionPerformed(ActionEvent e) {
     adaptee.refreshBtn_actionPerformed(e);
   }
}
