package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

/**
 * Forwards the key releases of addBtn to SnmpTrapCfg.
 */
class SnmpTrapCfg_addBtn_keyAdapter extends java.awt.event.KeyAdapter {
    private SnmpTrapCfg adaptee;

    SnmpTrapCfg_addBtn_keyAdapter(SnmpTrapCfg adaptee) {
        this.adaptee = adaptee;
    }

    /**
     * Only releases are forwarded, so a key held down triggers nothing until it is let go.
     */
    public void keyReleased(java.awt.event.KeyEvent e) {
        adaptee.addBtn_keyReleased(e);
    }
}
