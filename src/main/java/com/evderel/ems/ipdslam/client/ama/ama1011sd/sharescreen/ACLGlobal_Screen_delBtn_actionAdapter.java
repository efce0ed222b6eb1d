/*
 * Routes Delete button clicks to ACLGlobalMgmt.delBtn_actionPerformed, which asks for confirmation
 * and then sends one SNMP set for the checked MAC nodes.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ACLGlobal_Screen_delBtn_actionAdapter implements ActionListener {
   ACLGlobalMgmt adaptee;

   ACLGlobal_Screen_delBtn_actionAdapter(ACLGlobalMgmt adaptee) {
     this.adaptee = adaptee;
   }
   public void actionPerformed(ActionEvent e) {
     adaptee.delBtn_actionPerformed(e);
   }
}
