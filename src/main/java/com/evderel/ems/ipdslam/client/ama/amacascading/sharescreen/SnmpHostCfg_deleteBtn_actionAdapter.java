/*
 * Holds one SnmpHostCfg reference set by the constructor and calls its deleteBtn_actionPerformed
 * for each event, passing the event object through unchanged.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

/**
 * Forwards the action events of deleteBtn to SnmpHostCfg.
 */
class SnmpHostCfg_deleteBtn_actionAdapter implements java.awt.event.ActionListener {
    private SnmpHostCfg adaptee;

    SnmpHostCfg_deleteBtn_actionAdapter(SnmpHostCfg adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(java.awt.event.ActionEvent e) {
        adaptee.deleteBtn_actionPerformed(e);
    }
}
