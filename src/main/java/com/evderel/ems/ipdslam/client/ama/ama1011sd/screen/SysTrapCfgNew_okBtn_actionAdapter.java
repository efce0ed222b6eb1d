/*
 * Routes action events to SysTrapMgmt.okBtn_actionPerformed, relaying the event as-is from
 * whichever component registered this listener.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SysTrapCfgNew_okBtn_actionAdapter implements ActionListener {
    SysTrapMgmt adaptee;

    SysTrapCfgNew_okBtn_actionAdapter(SysTrapMgmt adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
    	adaptee.okBtn_actionPerformed(e);;
    }
}
