/*
 * Overrides only keyReleased, so key presses and typed keys fall through to the empty KeyAdapter
 * methods.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

/**
 * Forwards the key releases of cancelCfgBtn to SnmpTrapCfg.
 */
class SnmpTrapCfg_cancelCfgBtn_keyAdapter extends java.awt.event.KeyAdapter {
    /**
     * Set once; if it is null, each release throws an exception.
     */
    private SnmpTrapCfg adaptee;

    SnmpTrapCfg_cancelCfgBtn_keyAdapter(SnmpTrapCfg adaptee) {
        this.adaptee = adaptee;
    }

    public void keyReleased(java.awt.event.KeyEvent e) {
        adaptee.cancelCfgBtn_keyReleased(e);
    }
}
