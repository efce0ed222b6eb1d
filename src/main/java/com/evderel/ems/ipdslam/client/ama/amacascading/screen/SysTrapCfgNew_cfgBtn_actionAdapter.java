/*
 * Forwards each action event from the button it is registered on to
 * SysTrapMgmt.cfgBtn_actionPerformed, passing the event unchanged.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SysTrapCfgNew_cfgBtn_actionAdapter implements ActionListener {
    SysTrapMgmt adaptee;
    SysTrapCfgNew_cfgBtn_actionAdapter(SysTrapMgmt adaptee) {
      this.adaptee = adaptee;
    }
    public void actionPerformed(ActionEvent e) {
      adaptee.cfgBtn_actionPerformed(e);
    }
}
