/*
 * Passes each ActionEvent, as received, to SnmpTrapCfg, and holds only the screen reference.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

/**
 * Forwards the action events of exportBtn to SnmpTrapCfg.
 */
class SnmpTrapCfg_exportBtn_actionAdapter implements java.awt.event.ActionListener {
    private SnmpTrapCfg adaptee;

    SnmpTrapCfg_exportBtn_actionAdapter(SnmpTrapCfg adaptee) {
        this.adaptee = adaptee;
    }

    /**
     * Any exception the handler throws goes back through this call to the event dispatcher.
     */
    public void actionPerformed(java.awt.event.ActionEvent e) {
        adaptee.exportBtn_actionPerformed(e);
    }
}
