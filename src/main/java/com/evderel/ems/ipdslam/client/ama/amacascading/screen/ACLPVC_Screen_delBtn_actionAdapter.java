/*
 * Routes each ActionEvent it receives to delBtn_actionPerformed on the ACLPVCMgmt given at
 * construction, passing the event through unchanged.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ACLPVC_Screen_delBtn_actionAdapter implements ActionListener{
    ACLPVCMgmt adaptee;


    ACLPVC_Screen_delBtn_actionAdapter(ACLPVCMgmt adaptee) {
      this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
      adaptee.delBtn_actionPerformed(e);
    }
}
