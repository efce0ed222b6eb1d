/*
 * Forwards each OK button action event, unchanged, to okBtn_actionPerformed on the SysTrapMgmt
 * screen held in adaptee.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SysTrapCfgNew_okBtn_actionAdapter implements ActionListener {
    SysTrapMgmt adaptee;
    SysTrapCfgNew_okBtn_actionAdapter(SysTrapMgmt adaptee) {
      this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
      adaptee.okBtn_actionPerformed(e);
    }
}
