/*
 * Hands every mouse click to SysTrapMgmt.JTableDoubleClicked, not only double clicks; the click
 * count stays available in the event.
 */
package com.evderel.ems.ipdslam.client.ama.ama1011sd.screen;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

class SysTrapCfgNewTable_mouseAdapter extends MouseAdapter {
    SysTrapMgmt adaptee;

    SysTrapCfgNewTable_mouseAdapter(SysTrapMgmt adaptee) {
        this.adaptee = adaptee;
    }

    public void mouseClicked(MouseEvent e) {
    	adaptee.JTableDoubleClicked(e);
    }
}
