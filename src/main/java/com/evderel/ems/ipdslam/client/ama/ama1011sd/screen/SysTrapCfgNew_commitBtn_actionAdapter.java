/*
 * Routes action events to SysTrapMgmt.commitBtn_actionPerformed, passing the event unchanged; the
 * adaptee reference is set once and never checked.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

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
