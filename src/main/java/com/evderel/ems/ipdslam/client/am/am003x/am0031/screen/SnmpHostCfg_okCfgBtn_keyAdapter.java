package com.evderel.ems.ipdslam.client.am.am003x.am0031.screen;

/**
 * Forwards the key releases of okCfgBtn to SnmpHostCfg.
 */
class SnmpHostCfg_okCfgBtn_keyAdapter extends java.awt.event.KeyAdapter {
    private SnmpHostCfg adaptee;

    /**
     * This is attached to okCfgBtn, as its name says, and forwards only key releases to
     * okCfgBtn_keyReleased.
     */
    SnmpHostCfg_okCfgBtn_keyAdapter(SnmpHostCfg adaptee) {
        this.adaptee = adaptee;
    }

    public void keyReleased(java.awt.event.KeyEvent e) {
        adaptee.okCfgBtn_keyReleased(e);
    }
}
