/*
 * Routes clicks on the Add button to ACLGlobalMgmt.addBtn_actionPerformed, which checks the MAC
 * field and sends the SNMP set.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.sharescreen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ACLGlobal_Screen_addBtn_actionAdapter implements ActionListener {
   ACLGlobalMgmt adaptee;

   ACLGlobal_Screen_addBtn_actionAdapter(ACLGlobalMgmt adaptee) {
     this.adaptee = adaptee;
   }
   public void actionPerformed(ActionEvent e) {
     adaptee.addBtn_actionPerformed(e);
   }
}
