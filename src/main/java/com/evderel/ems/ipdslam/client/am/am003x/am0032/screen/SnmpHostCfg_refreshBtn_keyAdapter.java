/*
 * Relays key releases to the refreshBtn_keyReleased handler of an SnmpHostCfg.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

/**
 * Forwards the key releases of refreshBtn to SnmpHostCfg.
 */
class SnmpHostCfg_refreshBtn_keyAdapter extends java.awt.event.KeyAdapter {
    private SnmpHostCfg adaptee;

    SnmpHostCfg_refreshBtn_keyAdapter(SnmpHostCfg adaptee) {
        this.adaptee = adaptee;
    }

    /**
     * Any exception from the handler propagates to whoever fired the key event.
     */
    public void keyReleased(java.awt.event.KeyEvent e) {
        adaptee.refreshBtn_keyReleased(e);
    }
}
