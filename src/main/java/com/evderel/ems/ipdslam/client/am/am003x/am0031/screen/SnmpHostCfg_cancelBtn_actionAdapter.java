/*
 * Forwards each action event from the dialog's Cancel button to
 * SnmpHostCfg.cancelBtn_actionPerformed, which hides the modal dialog.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.ActionEvent;

class SnmpHostCfg_cancelBtn_actionAdapter implements java.awt.event.ActionListener {
    private SnmpHostCfg adaptee;

    SnmpHostCfg_cancelBtn_actionAdapter(SnmpHostCfg adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.cancelBtn_actionPerformed(e);
    }
}
