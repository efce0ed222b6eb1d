/*
 * Forwards each action event from the Commit button to SnmpHostCfg.commitBtn_actionPerformed on
 * the panel given at construction.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

import java.awt.event.ActionEvent;

class SnmpHostCfg_commitBtn_actionAdapter implements java.awt.event.ActionListener {
    private SnmpHostCfg adaptee;

    SnmpHostCfg_commitBtn_actionAdapter(SnmpHostCfg adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e) {
        adaptee.commitBtn_actionPerformed(e);
    }
}
