/*
 * Relays key releases to the deleteBtn_keyReleased handler of an SnmpTrapCfg.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

/**
 * Forwards the key releases of deleteBtn to SnmpTrapCfg.
 */
class SnmpTrapCfg_deleteBtn_keyAdapter extends java.awt.event.KeyAdapter {
    private SnmpTrapCfg adaptee;

    SnmpTrapCfg_deleteBtn_keyAdapter(SnmpTrapCfg adaptee) {
        this.adaptee = adaptee;
    }

    /**
     * Any exception from the handler propagates to whoever fired the key event.
     */
    public void keyReleased(java.awt.event.KeyEvent e) {
        adaptee.deleteBtn_keyReleased(e);
    }
}
