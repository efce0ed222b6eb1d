/*
 * Routes each ActionEvent it receives to confPanelOkBtn_actionPerformed on the PvcMgmt given at
 * construction, passing the event object through unchanged.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AMAPVCCfgScreen_confPanelOkBtn_actionAdapter implements ActionListener{
    PvcMgmt adaptee;


    AMAPVCCfgScreen_confPanelOkBtn_actionAdapter(PvcMgmt adaptee) {
      this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
      adaptee.confPanelOkBtn_actionPerformed(e);
    }
}
