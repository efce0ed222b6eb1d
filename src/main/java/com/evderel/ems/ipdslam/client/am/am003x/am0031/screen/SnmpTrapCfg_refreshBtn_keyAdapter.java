/*
 * Overrides only keyReleased, so key presses and typed keys fall through to the empty KeyAdapter
 * methods.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

/**
 * Forwards the key releases of refreshBtn to SnmpTrapCfg.
 */
class SnmpTrapCfg_refreshBtn_keyAdapter extends java.awt.event.KeyAdapter {
    /**
     * Set once; if it is null, each release throws.
     */
    private SnmpTrapCfg adaptee;

    SnmpTrapCfg_refreshBtn_keyAdapter(SnmpTrapCfg adaptee) {
        this.adaptee = adaptee;
    }

    public void keyReleased(java.awt.event.KeyEvent e) {
        adaptee.refreshBtn_keyReleased(e);
    }
}
