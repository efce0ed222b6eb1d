/*
 * Holds one SnmpHostCfg reference set by the constructor and calls its refreshBtn_actionPerformed
 * for each event, passing the event object through unchanged, with no filtering.
 */
package com.evderel.ems.ipdslam.client.ama.amacascading.sharescreen;

/**
 * Forwards the action events of refreshBtn to SnmpHostCfg.
 */
class SnmpHostCfg_refreshBtn_actionAdapter implements java.awt.event.ActionListener {
    private SnmpHostCfg adaptee;

    SnmpHostCfg_refreshBtn_actionAdapter(SnmpHostCfg adaptee) {
        this.adaptee = adaptee;
    }

    public void actionPerformed(java.awt.event.ActionEvent e) {
        adaptee.refreshBtn_actionPerformed(e);
    }
}
