/*
 * Forwards each action event from the Add button to SnmpHostCfg.addBtn_actionPerformed, which
 * titles and opens the modal configuration dialog.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.ActionEvent;

class SnmpHostCfg_addBtn_actionAdapter implements java.awt.event.ActionListener {
    private SnmpHostCfg adaptee;

    SnmpHostCfg_addBtn_actionAdapter(SnmpHostCfg adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.addBtn_actionPerformed(e);
    }
}
