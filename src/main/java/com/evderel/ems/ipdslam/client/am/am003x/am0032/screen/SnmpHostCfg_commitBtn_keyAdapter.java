/*
 * Relays key releases to the commitBtn_keyReleased handler of an SnmpHostCfg.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

/**
 * Forwards the key releases of commitBtn to SnmpHostCfg.
 */
class SnmpHostCfg_commitBtn_keyAdapter extends java.awt.event.KeyAdapter {
    private SnmpHostCfg adaptee;

    SnmpHostCfg_commitBtn_keyAdapter(SnmpHostCfg adaptee) {
        this.adaptee = adaptee;
    }

    /**
     * Only releases are forwarded; presses and typed keys use KeyAdapter's empty defaults.
     */
    public void keyReleased(java.awt.event.KeyEvent e) {
        adaptee.commitBtn_keyReleased(e);
    }
}
