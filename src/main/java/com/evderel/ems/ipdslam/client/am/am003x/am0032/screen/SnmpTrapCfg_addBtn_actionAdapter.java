/*
 * Relays action events, unchanged, to the addBtn_actionPerformed handler of an SnmpTrapCfg.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

/**
 * Forwards the action events of addBtn to SnmpTrapCfg.
 */
class SnmpTrapCfg_addBtn_actionAdapter implements java.awt.event.ActionListener {
    private SnmpTrapCfg adaptee;

    SnmpTrapCfg_addBtn_actionAdapter(SnmpTrapCfg adaptee) {
        this.adaptee = adaptee;
    }

    /**
     * Any exception thrown by addBtn_actionPerformed propagates back to the event source.
     */
    public void actionPerformed(java.awt.event.ActionEvent e) {
        adaptee.addBtn_actionPerformed(e);
    }
}
