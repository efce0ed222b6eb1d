/*
 * Forwards each commit button action event, unchanged, to commitBtn_actionPerformed on the
 * SysTrapMgmt screen held in the adaptee field.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SysTrapCfgNew_commitBtn_actionAdapter implements ActionListener {
    SysTrapMgmt adaptee;
    SysTrapCfgNew_commitBtn_actionAdapter(SysTrapMgmt adaptee) {
      this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
      adaptee.commitBtn_actionPerformed(e);
    }
}
