/*
 * Relays key releases to the deleteBtn_keyReleased handler of an SnmpHostCfg.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

/**
 * Forwards the key releases of deleteBtn to SnmpHostCfg.
 */
class SnmpHostCfg_deleteBtn_keyAdapter extends java.awt.event.KeyAdapter {
    private SnmpHostCfg adaptee;

    SnmpHostCfg_deleteBtn_keyAdapter(SnmpHostCfg adaptee) {
        this.adaptee = adaptee;
    }

    /**
     * Presses and typed keys are ignored, falling through to KeyAdapter's empty methods.
     */
    public void keyReleased(java.awt.event.KeyEvent e) {
        adaptee.deleteBtn_keyReleased(e);
    }
}
