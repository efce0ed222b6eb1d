/*
 * Relays mouse clicks to the jTable1_mouseClicked handler of an SnmpTrapCfg.
 */
package com.evderel.ems.ipdslam.client.am.am003x.am0032.screen;

/**
 * Forwards the mouse clicks of jTable1 to SnmpTrapCfg.
 */
class SnmpTrapCfg_jTable1_mouseAdapter extends java.awt.event.MouseAdapter {
    private SnmpTrapCfg adaptee;

    SnmpTrapCfg_jTable1_mouseAdapter(SnmpTrapCfg adaptee) {
        this.adaptee = adaptee;
    }

    /**
     * Presses, releases, enters, exits and moves fall through to MouseAdapter's empty methods.
     */
    public void mouseClicked(java.awt.event.MouseEvent e) {
        adaptee.jTable1_mouseClicked(e);
    }
}
