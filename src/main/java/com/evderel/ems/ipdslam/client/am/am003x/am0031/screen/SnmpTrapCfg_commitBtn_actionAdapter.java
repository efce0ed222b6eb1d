/*
 * Passes each ActionEvent, as received, to SnmpTrapCfg, and holds only the screen reference.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

/**
 * Forwards the action events of commitBtn to SnmpTrapCfg.
 */
class SnmpTrapCfg_commitBtn_actionAdapter implements java.awt.event.ActionListener {
    private SnmpTrapCfg adaptee;

    SnmpTrapCfg_commitBtn_actionAdapter(SnmpTrapCfg adaptee) {
        this.adaptee = adaptee;
    }

    /**
     * Any exception the handler throws goes back through this call to the event dispatcher.
     */
    public void actionPerformed(java.awt.event.ActionEvent e) {
        adaptee.commitBtn_actionPerformed(e);
    }
}
