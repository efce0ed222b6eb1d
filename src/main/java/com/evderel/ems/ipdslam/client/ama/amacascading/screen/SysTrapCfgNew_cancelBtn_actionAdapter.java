/*
 * Forwards each cancel button action event, unchanged, to cancelBtn_actionPerformed on the
 * SysTrapMgmt screen held in the adaptee field.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SysTrapCfgNew_cancelBtn_actionAdapter implements ActionListener {
    SysTrapMgmt adaptee;
    SysTrapCfgNew_cancelBtn_actionAdapter(SysTrapMgmt adaptee) {
      this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
      adaptee.cancelBtn_actionPerformed(e);
    }
}
