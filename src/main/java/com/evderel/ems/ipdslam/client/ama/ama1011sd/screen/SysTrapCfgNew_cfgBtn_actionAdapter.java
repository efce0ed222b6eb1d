/*
 * Routes action events to SysTrapMgmt.cfgBtn_actionPerformed, passing the event through unchanged
 * and keeping no state of its own.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SysTrapCfgNew_cfgBtn_actionAdapter implements ActionListener {
    SysTrapMgmt adaptee;

    SysTrapCfgNew_cfgBtn_actionAdapter(SysTrapMgmt adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
    	adaptee.cfgBtn_actionPerformed(e);;
    }
}
