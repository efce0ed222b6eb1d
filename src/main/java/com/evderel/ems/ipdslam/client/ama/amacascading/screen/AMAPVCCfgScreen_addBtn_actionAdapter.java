/*
 * Routes each ActionEvent it receives to addBtn_actionPerformed on the PvcMgmt given at
 * construction, passing the event through unchanged.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AMAPVCCfgScreen_addBtn_actionAdapter implements ActionListener{
    PvcMgmt adaptee;


    AMAPVCCfgScreen_addBtn_actionAdapter(PvcMgmt adaptee) {
      this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
      adaptee.addBtn_actionPerformed(e);
    }
}
