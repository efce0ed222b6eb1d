/*
 * Forwards each refresh button action event, unchanged, to refreshBtn_actionPerformed on the
 * SysTrapMgmt screen held in the adaptee field.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SysTrapCfgNew_refreshBtn_actionAdapter implements ActionListener {
    SysTrapMgmt adaptee;
    SysTrapCfgNew_refreshBtn_actionAdapter(SysTrapMgmt adaptee) {
      this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
      adaptee.refreshBtn_actionPerformed(e);
    }
}
