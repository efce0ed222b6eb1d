package com.evderel.ems.ipdslam.client.am.am002x.am0022.screen;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Forwards mouse events of jTable1 to the jTable1_mouseClicked handler of SnmpTrapCfg.
 */
class SnmpTrapCfg_jTable1_mouseAdapter extends MouseAdapter {
    private SnmpTrapCfg adaptee;
    SnmpTrapCfg_jTable1_mouseAdapter(SnmpTrapCfg adaptee) {
        this.adaptee = adaptee;
    }

    /**
     * Single and double clicks both arrive here; the screen must check getClickCount itself.
     */
    public void mouseClicked(MouseEvent e) {
        adaptee.jTable1_mouseClicked(e);
    }
}
