package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

/**
 * Forwards the key releases of okCfgBtn to SnmpTrapCfg.
 */
class SnmpTrapCfg_okCfgBtn_keyAdapter extends java.awt.event.KeyAdapter {
    private SnmpTrapCfg adaptee;

    SnmpTrapCfg_okCfgBtn_keyAdapter(SnmpTrapCfg adaptee) {
        this.adaptee = adaptee;
    }

    /**
     * Every release is forwarded, including modifier keys such as Shift or Ctrl on their own.
     */
    public void keyReleased(java.awt.event.KeyEvent e) {
        adaptee.okCfgBtn_keyReleased(e);
    }
}
