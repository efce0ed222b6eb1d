/*
 * Routes action events to SysTrapMgmt.cancelBtn_actionPerformed; the package-private, non-final
 * adaptee field can be reassigned by other classes in this package.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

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
