/*
 * Relays action events, unchanged, to the okBtn_actionPerformed handler of an SnmpHostCfg.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

/**
 * Forwards the action events of okBtn to SnmpHostCfg.
 */
class SnmpHostCfg_okBtn_actionAdapter implements java.awt.event.ActionListener {
    private SnmpHostCfg adaptee;

    SnmpHostCfg_okBtn_actionAdapter(SnmpHostCfg adaptee) {
        this.adaptee = adaptee;
    }

    /**
     * The handler runs synchronously on the thread that fires the event.
     */
    public void actionPerformed(java.awt.event.ActionEvent e) {
        adaptee.okBtn_actionPerformed(e);
    }
}
